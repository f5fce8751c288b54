/*
 * Orders nodes by one integer key that mixes two scales. Group nodes use the depth stored in their
 * GroupInfo in node2GroupInfo, and other nodes use their rank in the layered graph. Ties on that
 * key are broken by each node's value in groupingDepths, ascending.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.base.LayeredGraph;
import app.base.grouping.NodeGrouping;
import app.graph.DataMap;
import app.graph.Node;
import java.util.Comparator;

/**
 * A comparator that compares nodes in different levels of groups.
 */
class GroupDepthComparator implements Comparator
{
	private final LayeredGraph graph;
	private final DataMap node2GroupInfo;
	private final NodeGrouping grouping;
	private final LayerSequencer sequencer;
	private final DataMap groupingDepths;

	GroupDepthComparator( LayerSequencer sequencer, NodeGrouping grouping,
						  DataMap node2GroupInfo, LayeredGraph graph, final DataMap groupingDepths )
	{
		this.sequencer = sequencer;
		this.grouping = grouping;
		this.node2GroupInfo = node2GroupInfo;
		this.graph = graph;
		this.groupingDepths = groupingDepths;
	}

	public int compare( Object o1, Object o2 )
	{
		final Node v1 = ( Node ) o1;
		final Node v2 = ( Node ) o2;
		// Every group node must have a GroupInfo in node2GroupInfo, since the cast and getDepth
		// call rely on it. Example: a group node of depth 2 against a plain node of rank 3 gives
		// compare(2, 3), so the group node comes first.
		int delta = CollectionUtils.compare(
		        grouping.isGroupNode( v1 ) ? ( ( GroupInfo ) node2GroupInfo.get( v1 ) ).getDepth() : graph.getRank( v1 ),
		        grouping.isGroupNode( v2 ) ? ( ( GroupInfo ) node2GroupInfo.get( v2 ) ).getDepth() : graph.getRank( v2 )
		);
		if( delta == 0 )
		{
			// Only consulted on a tie, such as a group depth of 2 against a rank of 2;
			// groupingDepths must then hold an int for both nodes.
			delta = CollectionUtils.compare( groupingDepths.getInt( v1 ), groupingDepths.getInt( v2 ) );
		}
		return delta;
	}
}
