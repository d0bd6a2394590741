/*
 * Exercises JourneyStateWithTracker.transitionState, which returns the next journey state for an
 * event or null when the event changes nothing. The first test walks one journey from Sync through
 * Ready, CheckingIn, Tracking and TrackingIdle to Closed; the others check how NotReady reasons
 * are replaced and how a station lookup snapshot maps to a journey state.
 */
package com.zalririx.sdk.internal.stateMachine.domains

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason
import com.zalririx.sdk.api.services.tracking.JourneyTracking.ClosingSource
import com.zalririx.sdk.api.services.tracking.JourneyTracking.NotReadyReason
import com.zalririx.sdk.api.services.tracking.JourneyTracking.TrackingIdleReason
import com.zalririx.sdk.api.services.tracking.Tracker
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.api.services.tracking.domain.TrackerState
import com.zalririx.sdk.api.services.tracking.domain.TravelAuthorisationsAndTravellers
import com.zalririx.sdk.api.utils.LocationPermissionChecker.LocationPermission
import com.zalririx.sdk.internal.services.station.StationSnapshot
import com.zalririx.sdk.internal.services.station.StationState
import com.zalririx.sdk.internal.services.station.toState
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JourneyStateTransitionsTest {

    private val trackerId = TrackerId.create("tracker-1")
    /**
     * A fixed tracker in the TRACKING state; the Closed state at the end is expected to carry its
     * id.
     */
    private val tracker = object : Tracker {
        override fun getTrackerId(): TrackerId = trackerId
        override fun getCheckInStationName(): String = "Central"
        override fun getTrackerState(): TrackerState = TrackerState.TRACKING
        override val trackerStartTime: Instant? = null
        override val trackerElapsedTime: Duration? = null
        override fun getTravelAuthorisationsAndTravellers(): List<TravelAuthorisationsAndTravellers>? = null
        override fun getCommunityId(): CommunityId? = null
        override fun addTicketOpenedEvent() {}
        override fun addTicketClosedEvent() {}
        override fun getExternalData(): Map<String, String>? = null
    }

    @Test
    fun aJourneyGoesFromStationsToCheckInTrackingAndClosedByTheBackend() {
        val stations = listOf(Station("8503000", "Central"))
        var state: JourneyStateWithTracker = JourneyStateWithTracker.Sync
        // Applies one event and keeps the current state when transitionState returns null.
        fun on(event: JourneyState) { state = state.transitionState(event) ?: state }

        on(JourneyState.StationStateChange(StationState.ReadyState(stations)))
        assertEquals(JourneyStateWithTracker.Ready(stations), state)
        // The same stations again are no transition.
        assertNull(state.transitionState(JourneyState.StationStateChange(StationState.ReadyState(stations))))
        // A check-in request from Ready goes to CheckingIn before any tracker exists.
        on(CheckInRequestEvent)
        assertEquals(JourneyStateWithTracker.CheckingIn, state)
        on(JourneyState.TrackerCreatedEvent(tracker))
        assertEquals(JourneyStateWithTracker.Tracking(tracker), state)
        // Location becoming unavailable moves Tracking to TrackingIdle with that one reason.
        on(LocationState(isAvailable = false, hasRequiredAccuracy = true, permission = LocationPermission.FINE))
        assertEquals(JourneyStateWithTracker.TrackingIdle(tracker, setOf(TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE)), state)
        // A connected, non-airplane connectivity change is asserted to bring back Tracking, though
        // no new location state was sent.
        on(JourneyState.ConnectivityStateChange(isConnected = true, isAirplaneModeEnabled = false))
        assertEquals(JourneyStateWithTracker.Tracking(tracker), state)
        // The state after the checkout request is not checked; only the backend's auto close that
        // follows must end in Closed with the backend as source.
        on(CheckoutRequestEvent)
        on(JourneyState.CheckoutEvent(JourneyCheckoutReason.BACKEND_AUTO_CLOSE))
        assertEquals(JourneyStateWithTracker.Closed(trackerId, ClosingSource.BACKEND), state)
    }

    @Test
    fun notReadyReasonsClearToLoadingStationsAndStationsWaitForLastingReasons() {
        val offline = JourneyStateWithTracker.NotReady(setOf(NotReadyReason.CONNECTIVITY))
        // Coming back online replaces the connectivity reason with LOADING_STATIONS rather than
        // going straight to Ready.
        assertEquals(
            JourneyStateWithTracker.NotReady(setOf(NotReadyReason.LOADING_STATIONS)),
            offline.transitionState(JourneyState.ConnectivityStateChange(isConnected = true, isAirplaneModeEnabled = false)),
        )
        val noLocation = JourneyStateWithTracker.NotReady(setOf(NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE))
        // Missing location outlasts the station news: no nearby station yields no transition.
        assertNull(noLocation.transitionState(JourneyState.StationStateChange(StationState.NoNearbyState)))
        // From the offline state the same event replaces the connectivity reason with
        // NO_NEARBY_STATION.
        assertEquals(
            JourneyStateWithTracker.NotReady(setOf(NotReadyReason.NO_NEARBY_STATION)),
            offline.transitionState(JourneyState.StationStateChange(StationState.NoNearbyState)),
        )
    }

    @Test
    fun theStationLookupsSnapshotDecidesReadiness() {
        val stations = listOf(Station("8503000", "Central"), Station("8503003", "Harbour"))
        val now = Instant.ofEpochMilli(1_000L)
        // No snapshot yet means stations are still loading; an empty snapshot means none are near;
        // a non-empty one becomes Ready with the same list in the same order.
        assertEquals(JourneyStateWithTracker.NotReady(setOf(NotReadyReason.LOADING_STATIONS)), (null as StationSnapshot?).toState().stationStateToJourneyState())
        assertEquals(JourneyStateWithTracker.NotReady(setOf(NotReadyReason.NO_NEARBY_STATION)), StationSnapshot(now, emptyList()).toState().stationStateToJourneyState())
        assertEquals(JourneyStateWithTracker.Ready(stations), StationSnapshot(now, stations).toState().stationStateToJourneyState())
    }
}
