package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

public final class RowMapperFunction implements Function1
{
	@Override
	public final Object invoke(Object p1)
	{
		// The single argument must be a za0.b_2, or the cast throws.
		return TripQueriesImpl.mapRow((SqlCursor) p1);
	}
}
