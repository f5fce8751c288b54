/*
 * The spacing of a graph's rows: the margin kept around a packed row, the gap between neighbouring
 * items, the items in each node's row, and the policy that places them. A graph holds its settings
 * under KEY; without them a node has no row items and the graph no policy.
 */
package app.base.support;

import app.base.DataProvider;
import app.base.LayeredGraph;
import app.base.LayoutItem;
import app.base.LayoutPolicy;
import app.base.Side;
import app.graph.DataMap;
import app.graph.Node;
import java.util.ArrayList;

class SpacingSettings implements DataProvider
{
	static final Object KEY = SpacingSettings.class;

	private final double margin;
	private final double gap;
	private final DataMap rowItems = new DataMap();
	private final LayoutPolicy policy = new Placement();

	SpacingSettings( double margin, double gap )
	{
		this.margin = margin;
		this.gap = gap;
	}

	double getMargin()
	{
		return margin;
	}

	double getGap()
	{
		return gap;
	}

	void addRowItem( LayoutItem item )
	{
		ArrayList items = ( ArrayList ) rowItems.get( item.getOwner() );
		if( items == null )
		{
			items = new ArrayList();
			rowItems.set( item.getOwner(), items );
		}
		items.add( item );
	}

	static ArrayList rowItemsOf( Node node )
	{
		final SpacingSettings settings = of( node.getOwner() );
		final ArrayList items = settings == null ? null : ( ArrayList ) settings.rowItems.get( node );
		return items == null ? new ArrayList() : items;
	}

	static LayoutPolicy policyOf( LayeredGraph graph )
	{
		final SpacingSettings settings = of( graph );
		return settings == null ? null : settings.policy;
	}

	private static SpacingSettings of( LayeredGraph graph )
	{
		return ( SpacingSettings ) graph.getDataProvider( KEY );
	}

	/*
	 * Gives an item the side of the row it is packed on, and once it has its final location,
	 * keeps that location as an offset from its owner's centre, so the item moves with its owner.
	 */
	static final class Placement implements LayoutPolicy
	{
		public void placeItem( LayeredGraph graph, LayoutItem item, Side side )
		{
			item.setSide( side );
		}

		public void placeItem( LayeredGraph graph, LayoutItem item )
		{
			final Node owner = item.getOwner();
			item.setOffset( item.getX() - graph.getX( owner ), item.getY() - graph.getY( owner ) );
		}
	}
}
