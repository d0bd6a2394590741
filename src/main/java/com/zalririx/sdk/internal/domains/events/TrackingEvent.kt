package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.services.clock.ClockTimestamp
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An event recorded while a journey is tracked, sent to the server in batches. [persistenceId] is
 * the row id the event store gave it, null until it is stored.
 */
@Serializable
internal abstract class TrackingEvent(
    val source: TrackingEventSource,
    val timestamp: ClockTimestamp,
) {
    @Transient
    var persistenceId: Long? = null
}
