/*
 * Declares telemetry event storage: delete events before an Instant, insert one event, and count
 * events since an Instant; each takes a trailing extra argument and returns Object.
 */
package com.zalririx.sdk.internal.adapters.sqlite;

import com.zalririx.sdk.api.domains.Instant;
import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent;

public interface TelemetryEventStore
{
	Object deleteBefore(Instant removeOlderFrom, ld0.a_2 continuation);

	Object insert(TelemetryEvent event, ld0.a_2 continuation);

	Object countSince(Instant removeOlderFrom, ld0.a_2 continuation);
}
