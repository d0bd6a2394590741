package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function4;

public final class RecordWriterFunction implements Function4
{
	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4)
	{
		// Arguments arrive as Long, String, Long, String, and the second and third are swapped
		// here.
		return EntryStoreImpl.createEntry((Long) p1, (Long) p3, (String) p2, (String) p4);
	}
}
