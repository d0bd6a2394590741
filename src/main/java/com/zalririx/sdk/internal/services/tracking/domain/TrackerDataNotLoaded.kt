/*
 * Singleton tracker data for when no tracker is loaded, reporting NOT_LOADED and printing its
 * fixed name.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerState

data object TrackerDataNotLoaded: TrackerDataX {
    override val state: TrackerState = TrackerState.NOT_LOADED
    override fun toString(): String {
        return "TrackerDataNotLoaded"
    }
}
