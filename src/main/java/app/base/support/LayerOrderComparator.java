/*
 * Orders edges by target position and shares the flagged-target scheme of sequence ordering.
 * sideFlags, indexed by node index, marks targets whose edges are placed through the source of a
 * neighbouring edge. Edges into the same target are ordered first by primaryComparator and then by
 * secondaryComparator. Other ties between flagged targets fall back to comparing the neighbouring
 * edges in reverse, and finally to target indices.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.util.ComparatorTag;
import app.graph.Edge;
import app.graph.Node;
import java.util.Comparator;

final class LayerOrderComparator implements Comparator, ComparatorTag
{
	final int[] sideFlags;
	final Comparator positionComparator;
	final Comparator primaryComparator;
	final Comparator secondaryComparator;


	LayerOrderComparator( final int[] sideFlags, final Comparator positionComparator, final Comparator primaryComparator, final Comparator secondaryComparator)
	{
		this.sideFlags = sideFlags;
		this.positionComparator = positionComparator;
		this.primaryComparator = primaryComparator;
		this.secondaryComparator = secondaryComparator;
	}


	public int compare( Object o1, Object o2 )
	{
		final Edge e1 = ( Edge ) o1;
		final Edge e2 = ( Edge ) o2;
		final Node tgt1 = e1.getTarget();
		final Node tgt2 = e2.getTarget();

		// same target
		if( tgt1 == tgt2 )
		{
			final int cmpCrossWeightSum = primaryComparator.compare( e1, e2 );

			if( cmpCrossWeightSum == 0 )
			{
				return secondaryComparator.compare( e1, e2 );
			}
			return cmpCrossWeightSum;
		}

		// targets with a negative flag are compared through the source of their neighbouring edge
		if( sideFlags[ tgt1.getIndex() ] < 0 )
		{
			final Edge edgeTgt1 = e1.getPrevEdge() == null ? e1.getNextEdge() : e1.getPrevEdge();
			final Node next1 = edgeTgt1.getSource();

			if( sideFlags[ tgt2.getIndex() ] < 0 )
			{
				final Edge edgeTgt2 = e2.getPrevEdge() == null ? e2.getNextEdge() : e2.getPrevEdge();
				final Node next2 = edgeTgt2.getSource();

				final int lcmp1 = positionComparator.compare( e1.getSource(), next1 );
				final int lcmp2 = positionComparator.compare( e2.getSource(), next2 );

				// Opposite sides decide alone. Example: lcmp1 = 0 with lcmp2 = -1 matches the
				// second clause and returns -1.
				if( lcmp1 < 0 && lcmp2 >= 0 || lcmp1 >= 0 && lcmp2 < 0 )
				{
					if( lcmp1 < 0 )
					{
						return 1;
					}
					return -1;
				}

				final int lcmp4 = positionComparator.compare( next2, next1 );
				if( lcmp4 == 0 )
				{
					final int primaryCmp2 = primaryComparator.compare( edgeTgt2, edgeTgt1 );

					if( primaryCmp2 == 0 )
					{
						final int secondaryCmp2 = secondaryComparator.compare( edgeTgt2, edgeTgt1 );

						if( secondaryCmp2 == 0 )
						{
							// Target order, with its sign turned when lcmp1 is negative. Example:
							// lcmp1 = 1 with target indices 4 and 2 gives 1.
							return ( lcmp1 < 0 ? -1 : 1 ) * CollectionUtils.compare( tgt1.getIndex(), tgt2.getIndex() );
						}
						else
						{
							return secondaryCmp2;
						}
					}
					else
					{
						return primaryCmp2;
					}
				}
				else
				{
					return lcmp4;
				}
			}
			else
			{
				// Only e1's target is flagged; e2 contributes nothing beyond its target's flag.
				return positionComparator.compare( next1, e1.getSource() );
			}
		}

		else
		{
			if( sideFlags[ tgt2.getIndex() ] < 0 )
			{
				final Edge edgeTgt2 = e2.getPrevEdge() == null ? e2.getNextEdge() : e2.getPrevEdge();
				final Node next2 = edgeTgt2.getSource();

				// Mirror case: only e2's target is flagged, so e1 is ignored.
				return positionComparator.compare( e2.getSource(), next2 );
			}
			else
			{

				return positionComparator.compare( tgt1, tgt2 );
			}
		}
	}
}
