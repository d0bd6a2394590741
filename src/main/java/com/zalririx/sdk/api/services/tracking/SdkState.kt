/*
 * Models each SDK phase as one value of a sealed type, so an exhaustive when over SdkState must
 * handle every variant from Sync through Closed. Phases that carry data hold it directly: sets of
 * reasons, the active Tracker, or the closed tracker's id and the source that closed it.
 */
package com.zalririx.sdk.api.services.tracking

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.domain.TrackerId

sealed interface SdkState {
    data object Sync : SdkState
    data class NotReady(val reasons: Set<JourneyTracking.NotReadyReason>) : SdkState
    data class Ready(val nearbyStations: List<Station>) : SdkState
    data object CheckingIn : SdkState
    data class Tracking(val tracker: Tracker): SdkState
    data class TrackingIdle(
        val tracker: Tracker,
        val reasons: Set<JourneyTracking.TrackingIdleReason>,
    ) : SdkState
    data class CheckingOut(val reason: Set<JourneyTracking.CheckingOutReason>) : SdkState

    data object Closing : SdkState
    data class Closed(
        val trackerId: TrackerId,
        val closingSource: JourneyTracking.ClosingSource,
    ) : SdkState
}
