/*
 * What is known of a group node: its depth in the group hierarchy.
 */
package app.base.support;

class GroupInfo
{
	private final int depth;

	GroupInfo( int depth )
	{
		this.depth = depth;
	}

	int getDepth()
	{
		return depth;
	}
}
