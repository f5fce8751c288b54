/*
 * One layer: its index, kind, nodes and edges, and its port.
 */
package app.base.support;

import app.base.port.LayoutPort;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCollection;
import app.graph.NodeList;

interface LayerElement
{
	int getIndex();

	byte getKind();

	NodeList getNodes();

	void addNode( Node node );

	void removeNode( Node node );

	void setNodes( NodeCollection nodes );

	NodeCollection getEdges();

	void addEdge( Edge edge );

	void commit();

	LayoutPort getPort();

	void setPort( LayoutPort port );
}
