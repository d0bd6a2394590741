/*
 * Wraps TripStoreImpl.mapItemRow as a Function1; the argument is cast to SqlCursor, so any other
 * type throws ClassCastException.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

public final class ItemReaderFunction implements Function1
{
	@Override
	public final Object invoke(Object cursor)
	{
		return TripStoreImpl.mapItemRow((SqlCursor) cursor);
	}
}
