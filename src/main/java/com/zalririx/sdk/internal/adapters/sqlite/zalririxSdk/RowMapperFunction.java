package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

public final class RowMapperFunction implements Function1
{
	@Override
	public final Object invoke(Object cursor)
	{
		// The single argument must be a SqlCursor, or the cast throws.
		return TripQueriesImpl.mapRow((SqlCursor) cursor);
	}
}
