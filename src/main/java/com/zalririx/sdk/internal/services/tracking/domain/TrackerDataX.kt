package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

/** What is known of the current tracker: nothing loaded yet, about to check in, or its data. */
interface TrackerDataX {
    val state: TrackerState
}
