package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

public final class ListReaderFunction implements Function1
{
	@Override
	public final Object invoke(Object cursor)
	{
		// The row argument must be a SqlCursor, otherwise the cast throws ClassCastException.
		return TripStoreImpl.mapListRow((SqlCursor) cursor);
	}
}
