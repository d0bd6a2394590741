package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function4;

public final class TripWriterFunction implements Function4
{
	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4)
	{
		// Argument order passes through unchanged, unlike RecordWriterFunction, which swaps two
		// arguments.
		return TripStoreImpl.createRecord((Long) p1, (String) p2, (String) p3, (String) p4);
	}
}
