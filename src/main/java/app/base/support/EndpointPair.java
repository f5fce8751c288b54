/*
 * Holds a source and a target node, each of which can be set only once; a second non-null
 * assignment through setSource or setTarget throws a RuntimeException. The getters return null
 * until the matching setter has run.
 */
package app.base.support;

import app.graph.Node;

class EndpointPair
{
	private Node source;
	private Node target;

	EndpointPair()
	{
	}

	public void setSource( Node source )
	{
		// Passing null keeps the slot empty, so a later call can still set it.
		if( this.source == null )
		{
			this.source = source;
		}
		else
		{
			throw new RuntimeException( "Proxy already set!" );
		}
	}

	public void setTarget( Node target )
	{
		if( this.target == null )
		{
			this.target = target;
		}
		else
		{
			throw new RuntimeException( "Proxy already set!" );
		}
	}
	
	/**
	 * Retrieves the source node that was set previously using
	 * {@link #setSource(Node)}.
	 * 
	 * @return The source node.
	 * @see #setSource(Node)
	 */
	public Node getSource()
	{
		return source;
	}

	/**
	 * Retrieves the target node that was set previously using
	 * {@link #setTarget(Node)}.
	 * 
	 * @return The target node.
	 * @see #setTarget(Node)
	 */
	public Node getTarget()
	{
		return target;
	}
}
