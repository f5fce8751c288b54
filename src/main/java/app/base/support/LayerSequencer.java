/*
 * Orders the nodes within layers; rankOf gives the comparators a node's rank in the graph.
 */
package app.base.support;

import app.base.LayeredGraph;
import app.graph.Node;

class LayerSequencer
{
	static int rankOf( LayerSequencer sequencer, LayeredGraph graph, Node node )
	{
		return graph.getRank( node );
	}
}
