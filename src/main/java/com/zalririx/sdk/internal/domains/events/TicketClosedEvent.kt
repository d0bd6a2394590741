/*
 * Declares a field-less tracking event serialized under "ticketClosed". It carries only its
 * timestamp and is always attributed to the app source.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.services.clock.ClockTimestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("ticketClosed")
internal class TicketClosedEvent : TrackingEvent {

    constructor(timestamp: ClockTimestamp) : super(TrackingEventSource.APP, timestamp)
}
