/*
 * Orders nodes so that every group node, as decided by the shared NodeGrouping, sorts before every
 * non-group node. Two non-group nodes are then ordered by ascending rank obtained through
 * LayerSequencer.rankOf.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.base.LayeredGraph;
import app.base.grouping.NodeGrouping;
import app.graph.Node;
import java.util.Comparator;

/**
 * A comparator that puts all group nodes in front of all non-group nodes.
 */
class GroupFirstComparator implements Comparator
{
	private final NodeGrouping grouping;
	private final LayeredGraph graph;
	private final LayerSequencer sequencer;


	GroupFirstComparator( LayerSequencer sequencer, NodeGrouping grouping, LayeredGraph graph )
	{
	    this.sequencer = sequencer;
		this.grouping = grouping;
		this.graph = graph;
	}

	public int compare( Object o1, Object o2 )
	{
		final boolean b1 = grouping.isGroupNode( ( Node ) o1 );
		final boolean b2 = grouping.isGroupNode( ( Node ) o2 );

		if( b1 && !b2 )
		{
			return -1;
		}
		else if( b2 && !b1 )
		{
			return 1;
		}
		else if( !b1 )
		{
			final int rank1 = LayerSequencer.rankOf( sequencer, graph, ( Node ) o1 );
			final int rank2 = LayerSequencer.rankOf( sequencer, graph, ( Node ) o2 );
			return CollectionUtils.compare( rank1, rank2 );
		}
		// Reached only when both nodes are group nodes; returning 0 leaves their relative order to
		// whatever sort uses this comparator.
		return 0;
	}
}
