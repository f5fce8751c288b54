/*
 * The layer a node is in and its position there.
 */
package app.base.support;

class NodeInfo
{
	LayerElement layer;
	int index;

	void setLayer( LayerElement layer )
	{
		this.layer = layer;
	}

	void setIndex( int index )
	{
		this.index = index;
	}
}
