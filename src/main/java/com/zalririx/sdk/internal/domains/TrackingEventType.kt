/*
 * Lists the kinds of tracking event, from position and activity reports to heartbeats, beacon
 * scans and data.
 */
package com.zalririx.sdk.internal.domains

/**
 * Tracking event types
 */
internal enum class TrackingEventType {
    POSITION,
    ACTIVITY,
    WARNING,
    CHECKOUT,
    CLOSED,
    TICKET_CLOSED,
    TICKET_OPENED,
    SYNC_FAILURE,
    POWER,
    CONNECTIVITY,
    HEARTBEAT,
    LIFE_CYCLE,
    CLOCK_INFO,
    BEACON_SCAN,
    DATA
}
