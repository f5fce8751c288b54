/*
 * A connector as ConnectorComparator sorts it: it carries the connector's info.
 */
package app.base.support;

import app.base.ConnectorInfo;

class ConnectorEntry
{
	private final ConnectorInfo info;

	ConnectorEntry( ConnectorInfo info )
	{
		this.info = info;
	}

	ConnectorInfo getInfo()
	{
		return info;
	}
}
