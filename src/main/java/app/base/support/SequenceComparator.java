/*
 * Orders edges by where their targets sit. sideFlags, indexed by node index, marks targets whose
 * edges are instead judged through the source of a neighbouring edge. For ordinary targets, target
 * order decides first, then edgeComparator, then the replaceable finalComparator, and finally the
 * edge index. For flagged targets, each source is compared with its neighbour's source, and ties
 * fall to the neighbours' parent and tie comparators.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.util.ComparatorTag;
import app.graph.Edge;
import app.graph.Node;
import java.util.Comparator;

/**
 * Orders edges by the positions of their end nodes.
 */
final class SequenceComparator implements Comparator, ComparatorTag
{
	private final int[] sideFlags;
	private final Comparator depthComparator;
	private final Comparator nodeComparator;
	private final Comparator parentComparator;
	private final Comparator tieComparator;
	private final Comparator edgeComparator;
	/**
	 * Not final: setFinalComparator can replace it after construction, which changes how later
	 * calls order edges into the same target.
	 */
	private Comparator finalComparator;

	SequenceComparator( final int[] sideFlags, final Comparator depthComparator,
						final Comparator nodeComparator, final Comparator parentComparator, 
						final Comparator tieComparator, final Comparator edgeComparator,
						final Comparator finalComparator )
	{
		this.sideFlags = sideFlags;
		this.depthComparator = depthComparator;
		this.nodeComparator = nodeComparator;
		this.parentComparator = parentComparator;
		this.tieComparator = tieComparator;
		this.finalComparator = finalComparator;
        this.edgeComparator = edgeComparator;
	}

    Comparator getFinalComparator()
    {
        return finalComparator;
    }

    void setFinalComparator( Comparator finalComparator )
    {
        this.finalComparator = finalComparator;
    }

    public int compare( Object o1, Object o2 )
	{
		final Edge e1 = ( Edge ) o1;
		final Edge e2 = ( Edge ) o2;
		final Node src1 = e1.getSource();
		final Node src2 = e2.getSource();
		final Node tgt1 = e1.getTarget();
		final Node tgt2 = e2.getTarget();

		// targets with a negative flag are compared through the source of their neighbouring edge
		if( sideFlags[ tgt1.getIndex() ] < 0 )
		{
			// Takes the previous edge, or the next one when there is none; if both are null,
			// getSource throws a NullPointerException.
			final Edge lae1 = e1.getPrevEdge() == null ? e1.getNextEdge() : e1.getPrevEdge();
			final Node next1 = lae1.getSource();

			if( sideFlags[ tgt2.getIndex() ] < 0 )
			{
				final Edge lae2 = e2.getPrevEdge() == null ? e2.getNextEdge() : e2.getPrevEdge();
				final Node next2 = lae2.getSource();

				final int lcmp1 = nodeComparator.compare( src1, next1 );
				final int lcmp2 = nodeComparator.compare( src2, next2 );

				// When the two sources lie on opposite sides of their neighbours, that alone
				// decides, and the edge with lcmp1 < 0 sorts after. Example: lcmp1 = -1 and lcmp2
				// = 1 return 1. A value of 0 counts as not before.
				if( lcmp1 < 0 && lcmp2 >= 0 || lcmp1 >= 0 && lcmp2 < 0 )
				{
					if( lcmp1 < 0 )
					{
						return 1;
					}
					return -1;
				}				
				// The arguments are swapped (next2 before next1, and lae2 before lae1 below), so
				// neighbouring sources order descending.
				final int lcmp4 = nodeComparator.compare( next2, next1 );
				if( lcmp4 == 0 )
				{
					final int lcmp2a = parentComparator.compare( lae2, lae1 );
					if( lcmp2a == 0 )
					{
						final int ltieCmp = tieComparator.compare( lae2, lae1 );
						if( ltieCmp == 0 )
						{
							// The last tie is settled by target index, with its sign turned when
							// lcmp1 is negative. Example: lcmp1 = -1 with target indices 3 and 5
							// gives -1 * -1 = 1; an lcmp1 of 0 keeps the target order.
							return ( lcmp1 < 0 ? -1 : 1 ) * CollectionUtils.compare( tgt1.getIndex(), tgt2.getIndex() );
						}
						else
						{
							return ltieCmp;
						}
					}
					else
					{
						return lcmp2a;
					}
				}
				return lcmp4;
			}
			// Only e1's target is flagged, so the result depends only on e1's source and its
			// neighbour, not on e2.
			return nodeComparator.compare( next1, src1 );
		}
		else if( sideFlags[ tgt2.getIndex() ] >= 0 )
		{
			final int snc = nodeComparator.compare( tgt1, tgt2 );
			if( snc != 0 )
			{
				return snc;
			}
			// same target		
			else
			{
				final int ec = edgeComparator.compare( e1, e2 );
				if( ec != 0 )
				{
					return ec;
				}
				// fall back to the final comparator
				else
				{
					final int sec = finalComparator.compare( e1, e2 );
					if( sec != 0 )
					{
						return sec;
					}
					//fallback: use index
					else
					{
						return CollectionUtils.compare( e1.getIndex(), e2.getIndex() );
					}
				}
			}
		}
		else
		{
			// Only e2's target is flagged, so the result depends only on e2's source and its
			// neighbour.
			final Edge lae2 = e2.getPrevEdge() == null ? e2.getNextEdge() : e2.getPrevEdge();
			final Node next2 = lae2.getSource();
			return nodeComparator.compare( src2, next2 );
		}
	}
}
