/*
 * Holds one layer's nodes and edges and keeps each node's NodeInfo in step with them. Adding,
 * replacing or removing nodes updates the layer reference and position stored in
 * layerContext.nodeInfos. getIndex refreshes the shared context first if it is marked dirty, and
 * commit registers the layer's index with the context.
 */
package app.base.support;

import app.base.port.LayoutPort;
import app.graph.EdgeList;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCollection;
import app.graph.NodeCursor;
import app.graph.NodeList;

final class LayerNodeList implements LayerElement
{

	/*
	 * The index of this layer; a negative value means the layer cannot be committed.
	 */
	int index;

    NodeList nodes;
    byte kind;
    EdgeList edges;

	/*
	 * Stores a reference to the context.
	 */
	private final LayerContext layerContext;

    public void commit()
    {
        if( index < 0 )
        {
            throw new IllegalStateException();
        }
        // Goes through getIndex rather than the field, so a dirty context is refreshed before the
        // layer is registered.
        layerContext.addLayer( getIndex() );
    }

    public LayerNodeList( LayerContext layerContext, byte kind, int index )
    {
    	this.layerContext = layerContext;
    	nodes = new NodeList();
    	edges = new EdgeList();
    	this.index = index;
    	this.kind = kind;
    }

    public void addNode( Node node )
    {
       // The node must already have a NodeInfo. Its position is the list size before the add, so
       // positions run 0 to n-1 in insertion order.
       NodeInfo info = ( NodeInfo ) layerContext.nodeInfos.get( node );
       info.setLayer( this );
       info.setIndex( nodes.size() );
       nodes.add( node );
    }

    public int getIndex()
    {
        // A dirty context is refreshed before index is read.
        if(layerContext.dirty )
            layerContext.refresh();
        return index;
    }

    public LayoutPort getPort()
    {
        return null;
    }

    public void setPort( LayoutPort port )
    {
    }

    public NodeList getNodes()
    {
        return nodes;
    }

    public byte getKind()
    {
        return kind;
    }

    public void setNodes( NodeCollection newLayerNodes )
    {
       // Replacement is one for one: on a size mismatch this throws IllegalArgumentException
       // before anything is changed.
       if( newLayerNodes.size() != nodes.size() )
       {
          throw new IllegalArgumentException();
       }

       //replace the old nodes- Collection with newLayerNodes
       int counter = 0;
       // Walks both cursors in step. The equal sizes ensure layerNodes is never stepped past its
       // end, and each new node receives its loop position as its index.
       for (NodeCursor newNodes = newLayerNodes.cursor(), layerNodes =  nodes.cursor(); newNodes != null; newNodes = newNodes.next(), layerNodes = layerNodes.next(), counter++ )
       {
          Node current = ( Node ) newNodes.current();
          layerNodes.setCurrent( current );
          NodeInfo info = ( NodeInfo ) layerContext.nodeInfos.get( current );
          info.setIndex( counter);
       }
    }

    // removes the node and renumbers the remaining ones
    public void removeNode( Node n )
    {
        int counter = 0;
        // counter grows only for kept nodes. Example: removing B from A, B, C gives A index 0 and
        // C index 1. Every occurrence of n is removed.
        for( NodeCursor layerNodes = nodes.cursor(); layerNodes != null; layerNodes = layerNodes.next() )
        {
            if ( layerNodes.current() == n )
            {
               nodes.remove( layerNodes );
            }
            else
            {
               NodeInfo info = ( NodeInfo ) layerContext.nodeInfos.get( layerNodes.current() );
               info.setIndex(counter);
               counter++;
            }
        }
    }

    public NodeCollection getEdges()
    {
        return edges;
    }

    public void addEdge( Edge e )
    {
       // Edges are only collected; no NodeInfo is touched.
       edges.add( e );
    }
}
