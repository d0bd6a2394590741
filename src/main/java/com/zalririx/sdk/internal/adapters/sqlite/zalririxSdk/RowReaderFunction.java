package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function1;

public final class RowReaderFunction implements Function1
{
	@Override
	public final Object invoke(Object p1)
	{
		// Same argument contract as RowMapperFunction, but this delegates to readRow instead of
		// mapRow.
		return TripQueriesImpl.readRow((za0.b_2) p1);
	}
}
