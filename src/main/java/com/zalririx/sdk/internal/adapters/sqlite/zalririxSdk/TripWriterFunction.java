/*
 * Adapts TripStoreImpl.createRecord into a Function4, passing all four arguments in order; only
 * rowId is a Long, while id, timestamp and data are Strings.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function4;

public final class TripWriterFunction implements Function4
{
	@Override
	public final Object invoke(Object rowId, Object id, Object timestamp, Object data)
	{
		return TripStoreImpl.createRecord((Long) rowId, (String) id, (String) timestamp, (String) data);
	}
}
