package com.zalririx.sdk.internal.telemetry

import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent

/** Takes the SDK's telemetry events in, to be stored and sent to the server later. */
interface TelemetryService {
    suspend fun log(event: TelemetryEvent)
}
