/*
 * Packs the row items attached to one node into a compact block and finds a free gap for it along
 * a line between two coordinates. The constructor lays the items out once in local coordinates,
 * records the resulting bounds and decides whether packing is possible. tryPlace scans a sorted
 * buffer of occupied positions for a wide enough gap and stores the x offset. setPosition derives
 * the y shift and writes every item's final location using the offset from the last successful
 * tryPlace.
 */
package app.base.support;

import app.geom.Coordinate;
import app.base.ItemAttributes;
import app.base.LayeredGraph;
import app.base.LayoutItem;
import app.base.LayoutPolicy;
import app.base.Side;
import app.graph.Edge;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

class RowPacker
{
	private final HashMap positions;
	private final ArrayList rowNodes;
	private final PackingBounds bounds;
	private final LayeredGraph graph;
	private final Node node;
	private final double minPos;
	private final double maxPos;
	private double offset;
	private double shift;
	private double gap;
	private double margin;
	private boolean packable;


	RowPacker( final Node node, final LayerIndex layerIndex, final Coordinate startNode, final Coordinate endNode, boolean reversed, SpacingSettings spacing )
	{
		graph = node.getOwner();
		// Without spacing settings, both margin and gap default to 10.0.
		margin = spacing == null ? 10.0 : spacing.getMargin();
		gap = spacing == null ? 10.0 : spacing.getGap();
		this.node = node;
		positions = new HashMap();
		rowNodes = SpacingSettings.rowItemsOf( node );

		final boolean rootNode = isRootNode( node, layerIndex );
		this.bounds = packRow( rootNode, startNode.position < endNode.position );

		// Direction 2 is wanted when rootNode equals reversed, and 1 otherwise. Example: a root
		// node that is not reversed wants direction 1.
		final int desiredDirection = rootNode == reversed ? 2 : 1;
		final double width = this.bounds.getLeftExtent() + 2 * this.margin;
		// Packing needs four things: the distance between the end points must exceed the left
		// extent plus two margins; every item must accept the wanted direction; no item may be
		// fixed; and the bounds must have positive width and left extent. Example: positions 0 and
		// 100 with leftExtent 30 and margin 10 give 100 > 50.
		this.packable = Math.abs( startNode.position - endNode.position ) > width && hasDirection( ( byte ) desiredDirection ) && !hasFixedItem() && this.bounds.getWidth() > 0 && this.bounds.getLeftExtent() > 0;
		// minPos may be greater than maxPos, which is why tryPlace scans in either direction.
		this.minPos = reversed ? startNode.position : endNode.position;
		this.maxPos = reversed ? endNode.position : startNode.position;
	}


	void markUnpackable()
	{
		packable = false;
	}


	public boolean isPackable()
	{
		return packable;
	}


	public Node getNode()
	{
		return node;
	}


	public boolean tryPlace( double[] buffer )
	{
		final double width = bounds.getLeftExtent() + 2 * margin;

		// buffer must be sorted ascending for binarySearch. On a miss, the negative result is
		// turned into the insertion point.
		int leftIndex = Arrays.binarySearch( buffer, minPos );
		if( leftIndex < 0 )
		{
			leftIndex = -leftIndex - 1;
		}

		double curPos = minPos;
		if( minPos < maxPos )
		{
			// Scans upward for the first gap between occupied positions below maxPos that is at
			// least width wide. Example: minPos 0, maxPos 100, buffer {20, 70} and width 40: gap 0
			// to 20 is too small, 20 to 70 fits, and the offset becomes 30.
			for( int i = leftIndex; i < buffer.length && buffer[ i ] < maxPos; i++ )
			{
				if( buffer[ i ] - curPos >= width )
				{
					offset = curPos + margin;
					return true;
				}
				curPos = buffer[ i ];
			}

			// Tries the last gap, between the final occupied position and maxPos.
			if( maxPos - curPos >= width )
			{
				offset = curPos + margin;
				return true;
			}
		}
		else if( minPos > maxPos )
		{
			for( int i = leftIndex - 1; i >= 0 && buffer[ i ] > maxPos; i-- )
			{
				if( curPos - buffer[ i ] >= width )
				{
					// Downward placement puts the block so that it ends one margin before the
					// gap's upper edge.
					offset = ( curPos - bounds.getLeftExtent() ) - margin;
					return true;
				}
				curPos = buffer[ i ];
			}

			if( curPos - maxPos >= width )
			{
				offset = ( curPos - bounds.getLeftExtent() ) - margin;
				return true;
			}
		}
		// Also reached when minPos equals maxPos, since no gap can exist then.
		return false;
	}


	private static boolean isRootNode( final Node node, final LayerIndex layerIndex )
	{
		final Edge edge = layerIndex.getInfo( node ).getParentEdge();
		// A node counts as root only if it has a parent edge and that edge's info is marked as
		// root.
		return edge != null && layerIndex.getInfo( edge ).isRootNode();
	}


	private boolean hasDirection( byte targetMask )
	{
		// Code 4, meaning no accepted direction, shares no bit with 1 or 2, so the test fails.
		return ( computeDirections() & targetMask ) != 0;
	}


	public double getLeftExtent()
	{
		return this.bounds.getLeftExtent();
	}


	public double getRightExtent()
	{
		return this.bounds.getRightExtent();
	}


	public double getCenterExtent()
	{
		return this.bounds.getCenterExtent();
	}


	public void setPosition( final double position )
	{
		// The shift aligns the right extent with position. Example: position 50 and rightExtent 20
		// give shift 30, added to each item's local y.
		this.shift = position - this.bounds.getRightExtent();
		applyPositions();
	}


	private void applyPositions()
	{
		final LayoutPolicy policy = SpacingSettings.policyOf( graph );
		for( Iterator it = rowNodes.iterator(); it.hasNext(); )
		{
			final LayoutItem item = ( LayoutItem ) it.next();
			final Coordinate localPosition = ( Coordinate ) positions.get( item );
			item.setLocation( offset + localPosition.getX(), shift + localPosition.getY() );
			if( policy != null )
			{
				policy.placeItem( graph, item );
			}
		}
	}


	private PackingBounds packRow( final boolean rootNode, final boolean directionAsc )
	{
		// The FORWARD side is used when rootNode equals directionAsc.
		final Side affectedSide = rootNode == directionAsc ? Side.FORWARD : Side.BACKWARD;
		final LayoutPolicy policy = SpacingSettings.policyOf( graph );

		double leftExtent = 0.0;
		double rightExtent = 0.0;

		for( Iterator it = rowNodes.iterator(); it.hasNext(); )
		{
			final LayoutItem item = ( LayoutItem ) it.next();
			if( policy != null )
			{
				policy.placeItem( graph, item, affectedSide );
			}
			final ItemAttributes arrangement = item.getAttributes();
			// A centered item reaches half its size to both sides; any other item reaches its size
			// plus spacing to one side, chosen by XOR-ing its left-spacing flag with whether the
			// side is FORWARD.
			if( arrangement.isCentered() )
			{
				final double halfSize = item.getSize() / 2.0;
				leftExtent = Math.max( leftExtent, halfSize );
				rightExtent = Math.max( rightExtent, halfSize );
			}
			else
			{
				if( arrangement.hasLeftSpacing() ^ Side.FORWARD.equals( affectedSide ) )
				{
					leftExtent = Math.max( leftExtent, item.getSize() + getSpacingOf( item ) );
				}
				else
				{
					rightExtent = Math.max( rightExtent, item.getSize() + getSpacingOf( item ) );
				}
			}
		}

		final ArrayList centeredItems = new ArrayList( rowNodes.size() );
		double fwdSize = 0.0;
		double bwdSize = 0.0;
		for( Iterator it = rowNodes.iterator(); it.hasNext(); )
		{
			final LayoutItem item = ( LayoutItem ) it.next();
			final ItemAttributes arrangement = item.getAttributes();
			if( arrangement.isCentered() )
			{
				centeredItems.add( item );
			}
			else
			{
				if( arrangement.hasLeftSpacing() ^ Side.FORWARD.equals( affectedSide ) )
				{
					// Items on each side are lined up along x with gap between neighbours.
					// Forward-side items end at leftExtent in y, and backward-side items start one
					// spacing after it.
					fwdSize += fwdSize > 0 ? gap : 0.0;
					positions.put( item, new Coordinate( fwdSize, leftExtent - item.getSize() - getSpacingOf( item ) ) );
					fwdSize += item.getExtent();
				}
				else
				{
					bwdSize += bwdSize > 0 ? gap : 0.0;
					positions.put( item, new Coordinate( bwdSize, leftExtent + getSpacingOf( item ) ) );
					bwdSize += item.getExtent();
				}
			}
		}

		// Centered items start after the longer side stack, and the final total is the packed
		// width. Example: fwd 30, bwd 50 and one centered item of extent 20 with gap 10: it starts
		// at 60, and the width is 80.
		double centeredSize = Math.max( fwdSize, bwdSize );
		for( int i = 0; i < centeredItems.size(); i++ )
		{
			centeredSize += centeredSize > 0 ? gap : 0.0;
			final LayoutItem item = ( LayoutItem ) centeredItems.get( i );
			positions.put( item, new Coordinate( centeredSize, leftExtent - item.getSize() / 2.0 ) );
			centeredSize += item.getExtent();
		}
		return new PackingBounds( centeredSize, rightExtent, leftExtent );
	}


	private static double getSpacingOf( LayoutItem item )
	{
		final ItemAttributes attributes = item.getAttributes();
		// Spacing counts only when left or right spacing is set, and a negative value is raised to
		// 0.
		return attributes.hasLeftSpacing() || attributes.hasRightSpacing() ? Math.max( 0.0, attributes.getSpacing() ) : 0.0;
	}


	private boolean hasFixedItem()
	{
		for( Iterator it = rowNodes.iterator(); it.hasNext(); )
		{
			final LayoutItem item = ( LayoutItem ) it.next();

			if( item.getAttributes().isFixed() )
			{
				return true;
			}
		}

		return false;
	}


	// bit 1 and bit 2 of the result tell which directions all items accept; 4 means none
	private byte computeDirections()
	{
		boolean acceptsLeft = true;
		boolean acceptsRight = true;

		for( Iterator it = rowNodes.iterator(); it.hasNext() && ( acceptsLeft || acceptsRight ); )
		{
			final LayoutItem item = ( LayoutItem ) it.next();
			byte flags = item.getAttributes().getFlags();
			acceptsLeft &= ( flags & 1 ) != 0;
			acceptsRight &= ( flags & 2 ) != 0;
		}

		if( acceptsLeft && acceptsRight )
		{
			return 3;
		}
		else if( acceptsLeft )
		{
			return 1;
		}
		else if( acceptsRight )
		{
			return 2;
		}
		else
		{
			return 4;
		}
	}
}
