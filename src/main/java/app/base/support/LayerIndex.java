/*
 * What the layering knows of each node and edge: a node's parent edge (the edge it was made for),
 * and whether an edge marks its node as a root. An element met for the first time gets an empty
 * info: no parent edge, not a root.
 */
package app.base.support;

import app.graph.DataMap;
import app.graph.Edge;

class LayerIndex
{
	private final DataMap infos = new DataMap();

	Info getInfo( Object element )
	{
		Info info = ( Info ) infos.get( element );
		if( info == null )
		{
			info = new Info();
			infos.set( element, info );
		}
		return info;
	}

	static final class Info
	{
		Edge parentEdge;
		boolean rootNode;

		Edge getParentEdge()
		{
			return parentEdge;
		}

		boolean isRootNode()
		{
			return rootNode;
		}
	}
}
