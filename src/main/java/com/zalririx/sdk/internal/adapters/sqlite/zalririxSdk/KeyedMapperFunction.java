/*
 * Selects one of two statement binders by mode: mode 0 binds the String in arg through
 * TripQueriesImpl.bindKey, and any other mode passes the EntryStoreImpl.SelectQuery in arg to its
 * static bindParameters; arg must match the mode or the cast throws.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;


import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;

public final class KeyedMapperFunction implements Function1
{
	public final int mode;
	public final Object arg;

	public KeyedMapperFunction(Object arg, int mode)
	{
		this.mode = mode;
		this.arg = arg;
	}

	@Override
	public final Object invoke(Object statement)
	{
		switch (mode) {
			case 0: return TripQueriesImpl.bindKey((String) arg, (SqlPreparedStatement) statement);
			default: return EntryStoreImpl.SelectQuery.bindParameters((EntryStoreImpl.SelectQuery) arg, (SqlPreparedStatement) statement);
		}
	}
}
