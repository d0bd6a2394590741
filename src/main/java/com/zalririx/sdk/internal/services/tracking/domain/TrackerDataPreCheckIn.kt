/*
 * Singleton tracker data for the stage before check-in, reporting CHECK_IN and printing its fixed
 * name.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

data object TrackerDataPreCheckIn : TrackerDataX {
    override val state: TrackerState = TrackerState.CHECK_IN
    override fun toString(): String {
        return "TrackerDataPreCheckIn"
    }
}
