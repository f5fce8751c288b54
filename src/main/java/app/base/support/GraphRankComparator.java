/*
 * Orders nodes by ascending rank as reported by the LayeredGraph. Nodes of equal rank compare as
 * 0, which leaves their relative order to the sort that uses this comparator.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.base.LayeredGraph;
import app.graph.Node;
import java.util.Comparator;

class GraphRankComparator
	implements Comparator
{
    private final LayeredGraph graph;
	private final RankingContext rankingContext;

	GraphRankComparator( RankingContext rankingContext, LayeredGraph graph )
	{
		this.rankingContext = rankingContext;
		this.graph = graph;
	}

	public int compare( Object o1, Object o2 )
	{
		Node node1 = ( Node ) o1;
		Node node2 = ( Node ) o2;

		int rank1 = graph.getRank(node1);
		int rank2 = graph.getRank(node2);

		return CollectionUtils.compare( rank1, rank2 );
	}
}
