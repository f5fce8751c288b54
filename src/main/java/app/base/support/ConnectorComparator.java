/*
 * Orders connector entries by layer ascending, then by direction code ascending. Entries with the
 * same direction are then ordered by an offset whose field and sort order depend on that code.
 */
package app.base.support;

import app.util.CollectionUtils;
import app.base.ConnectorInfo;
import java.util.Comparator;

/**
 * Compares <code>ConnectorEntry</code> elements.
 */
class ConnectorComparator implements Comparator
{

	ConnectorComparator()
	{
	}

	public int compare( Object o1, Object o2 )
	{
		final ConnectorEntry ce1 = ( ConnectorEntry ) o1;
		final ConnectorEntry ce2 = ( ConnectorEntry ) o2;
		final ConnectorInfo info1 = ce1.getInfo();
		final ConnectorInfo info2 = ce2.getInfo();

		int res = CollectionUtils.compare( info1.getLayer(), info2.getLayer() );
		if( res != 0 )
		{
			return res;
		}

		final int d1 = info1.getDirection();
		res = CollectionUtils.compare( d1, info2.getDirection() );
		if( res != 0 )
		{
			return res;
		}
		else if( d1 == 1 )
		{
			return CollectionUtils.compare( info1.getSourceOffset(), info2.getSourceOffset() );
		}
		else if( d1 == 2 )
		{
			return CollectionUtils.compare( info2.getSourceOffset(), info1.getSourceOffset() );
		}
		else if( d1 == 4 )
		{
			return CollectionUtils.compare( info1.getTargetOffset(), info2.getTargetOffset() );
		}
		else
		{
			return CollectionUtils.compare( info2.getTargetOffset(), info1.getTargetOffset() );
		}
	}
}
