package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function3;

public final class TripInsertFunction implements Function3
{
	@Override
	public final Object invoke(Object p1, Object p2, Object p3)
	{
		// Arguments must be Long, String, String in that order, else a ClassCastException is
		// thrown.
		return TripQueriesImpl.createTrip((Long) p1, (String) p2, (String) p3);
	}
}
