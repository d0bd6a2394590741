/*
 * Selects one of two callbacks by mode: mode 0 reads a cursor row through EntryStoreImpl.mapWith
 * using the Function4 in arg, while any other value, such as 1, binds the String in arg onto a
 * prepared statement via TripStoreImpl.bindKey.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class KeyedLoaderFunction implements Function1
{
	public final int mode;
	public final Object arg;

	public KeyedLoaderFunction(Object arg, int mode)
	{
		this.mode = mode;
		this.arg = arg;
	}

	@Override
	public final Object invoke(Object p1)
	{
		switch (mode) {
			case 0: return EntryStoreImpl.mapWith((Function4) arg, (SqlCursor) p1);
			default: return TripStoreImpl.bindKey((String) arg, (SqlPreparedStatement) p1);
		}
	}
}
