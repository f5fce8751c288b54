/*
 * The bounds of a packed row: its width along the row and how far it reaches on either side of
 * the row's line.
 */
package app.base.support;

class PackingBounds
{
	private final double width;
	private final double rightExtent;
	private final double leftExtent;

	PackingBounds( double width, double rightExtent, double leftExtent )
	{
		this.width = width;
		this.rightExtent = rightExtent;
		this.leftExtent = leftExtent;
	}

	double getWidth()
	{
		return width;
	}

	double getRightExtent()
	{
		return rightExtent;
	}

	double getLeftExtent()
	{
		return leftExtent;
	}

	/**
	 * Half the reach across the row, from its middle to either edge.
	 */
	double getCenterExtent()
	{
		return ( leftExtent + rightExtent ) / 2.0;
	}
}
