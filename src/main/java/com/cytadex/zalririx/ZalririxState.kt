/*
 * Defines a closed set of journey-tracking states. Some are parameterless objects; the others are
 * data classes carrying a tracker, idle or not-ready reasons, a failure, a closed trip id,
 * stations, or a be-out time with its abort action.
 */
package com.cytadex.zalririx

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.Tracker

sealed interface ZalririxState {
    data object CheckingIn : ZalririxState
    data object Closing : ZalririxState
    data object CheckingOut : ZalririxState

    data class Tracking(val tracker: Tracker, val isOutOfCommunity: Boolean) : ZalririxState

    data class TrackingIdle(val reasons: Set<JourneyTracking.TrackingIdleReason>) : ZalririxState
    /**
     * exception is nullable, so a failure can carry no cause.
     */
    data class Failure(val exception: Throwable?) : ZalririxState
    data class NotReady(val reasons: Set<JourneyTracking.NotReadyReason>) : ZalririxState
    data class Closed(val tripId: String) : ZalririxState

    data object Sync : ZalririxState

    data class Ready(val stations: List<Station>) : ZalririxState

    data class BeOut(val at: Long, val abort: () -> Unit) : ZalririxState
}
