/*
 * Adapts TripQueriesImpl.createTrip into a Function3, casting the first argument to Long and the
 * other two to String, keeping their order.
 */
package com.zalririx.sdk.internal.adapters.sqlite.zalririxSdk;

import kotlin.jvm.functions.Function3;

public final class TripInsertFunction implements Function3
{
	@Override
	public final Object invoke(Object id, Object tripId, Object data)
	{
		return TripQueriesImpl.createTrip((Long) id, (String) tripId, (String) data);
	}
}
