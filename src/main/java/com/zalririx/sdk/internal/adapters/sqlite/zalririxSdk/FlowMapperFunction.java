/*
 * One Function1 class serving two callbacks chosen by mode: mode 0 maps a cursor row through
 * TripQueriesImpl.mapWith with the Function3 held in arg, and every other mode binds a
 * TripStoreImpl.SelectQuery's parameters onto a prepared statement.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FlowMapperFunction implements Function1
{
	public final int mode;
	public final Object arg;

	public FlowMapperFunction(Object arg, int mode)
	{
		this.mode = mode;
		this.arg = arg;
	}

	@Override
	public final Object invoke(Object p1)
	{
		switch (mode) {
			case 0: return TripQueriesImpl.mapWith((Function3) arg, (SqlCursor) p1);
			default: return TripStoreImpl.SelectQuery.bindParameters((TripStoreImpl.SelectQuery) arg, (SqlPreparedStatement) p1);
		}
	}
}
