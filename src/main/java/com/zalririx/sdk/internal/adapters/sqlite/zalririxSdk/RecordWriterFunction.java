/*
 * Adapts EntryStoreImpl.createEntry into a Function4, reordering arguments so timestamp is passed
 * before id; rowId and timestamp must be Long, id and data String.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function4;

public final class RecordWriterFunction implements Function4
{
	@Override
	public final Object invoke(Object rowId, Object id, Object timestamp, Object data)
	{
		return EntryStoreImpl.createEntry((Long) rowId, (Long) timestamp, (String) id, (String) data);
	}
}
