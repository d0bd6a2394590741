/*
 * Exposes TripQueriesImpl.readRow as a Function1; passing anything other than a SqlCursor fails at
 * the cast.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

public final class RowReaderFunction implements Function1
{
	@Override
	public final Object invoke(Object cursor)
	{
		return TripQueriesImpl.readRow((SqlCursor) cursor);
	}
}
