package com.zalririx.sdk.internal.services.tracking.flushing

/** What a flush of a tracker's events came to. */
internal enum class FlushEventType {
    CALLED,
    CHECKOUT_SENT,
    CLOSED_SENT,
    FLUSHING_EVENTS_FAILED,
    LATE_EVENT_DONE,
    LATE_EVENT_FAILED,
    TRACKER_NOT_ACTIVE,
}
