/*
 * The layers of one layering and the NodeInfo of every node in them. Inserting a layer shifts the
 * layers after it, so the context is dirty until refresh renumbers them all. addLayer registers the
 * index of a committed layer.
 */
package app.base.support;

import app.graph.DataMap;
import java.util.ArrayList;
import java.util.List;

class LayerContext
{
	final DataMap nodeInfos = new DataMap();
	final List layers = new ArrayList();
	final List committed = new ArrayList();
	boolean dirty;

	LayerNodeList insertLayer( byte kind, int position )
	{
		final LayerNodeList layer = new LayerNodeList( this, kind, position );
		layers.add( position, layer );
		dirty = true;
		return layer;
	}

	void refresh()
	{
		for( int i = 0; i < layers.size(); i++ )
		{
			( ( LayerNodeList ) layers.get( i ) ).index = i;
		}
		dirty = false;
	}

	void addLayer( int index )
	{
		committed.add( Integer.valueOf( index ) );
	}
}
