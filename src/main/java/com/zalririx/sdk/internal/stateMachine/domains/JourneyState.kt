package com.zalririx.sdk.internal.stateMachine.domains

import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason
import com.zalririx.sdk.api.services.tracking.Tracker
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.api.utils.LocationPermissionChecker
import com.zalririx.sdk.internal.services.station.StationState

/** The events the journey state machine receives (see JourneyStateTransitionsKt). */
sealed interface JourneyState {
    data class ConnectivityStateChange(val isConnected: Boolean, val isAirplaneModeEnabled: Boolean) : JourneyState
    /** A server call failed with this status code (-1 when there was no answer). */
    data class ServerFailureEvent(val code: Int) : JourneyState
    data class StationStateChange(val stationState: StationState) : JourneyState
    data object TrackingElsewhereEvent : JourneyState
    data object ExpiredClientEvent : JourneyState
    data object CloseRequestEvent : JourneyState
    data class CheckoutEvent(val reason: JourneyCheckoutReason?) : JourneyState
    data object ClosedEvent : JourneyState
    data object IgnoredEvent : JourneyState
    data object ActivationEvent : JourneyState
    data class TrackerCreatedEvent(val tracker: Tracker) : JourneyState
    data class TrackerResumedEvent(val tracker: Tracker) : JourneyState
    /** The tracker was closed; the journey goes back to what the station lookup knows. */
    data class TrackerClosedEvent(val trackerId: TrackerId, val stationState: StationState) : JourneyState
}

/** The location services' state: available, accurate enough, and the permission held. */
data class LocationState(
    val isAvailable: Boolean,
    val hasRequiredAccuracy: Boolean,
    val permission: LocationPermissionChecker.LocationPermission,
) : JourneyState

data object LocationServiceUnavailableEvent : JourneyState

/** The user asked to check in. */
data object CheckInRequestEvent : JourneyState

/** The user asked to check out. */
data object CheckoutRequestEvent : JourneyState
