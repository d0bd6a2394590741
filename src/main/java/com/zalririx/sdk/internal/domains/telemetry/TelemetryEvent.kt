package com.zalririx.sdk.internal.domains.telemetry

import com.zalririx.sdk.api.domains.Instant

/** One telemetry record of the SDK: what kind, when, and its details as text. */
data class TelemetryEvent(
    val type: Type,
    val time: Instant,
    val metadata: Map<String, String>,
) {
    enum class Type {
        /** The SDK's start: process and init times. */
        BootstrapCheck,

        /** A state callback that did not match the state machine's state. */
        StateMachine,
    }
}
