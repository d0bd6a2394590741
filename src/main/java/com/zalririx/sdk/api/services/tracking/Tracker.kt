/*
 * A view of one tracked journey, plus methods that add ticket-opened and ticket-closed events.
 * Every getter except getTrackerState returns a nullable value. Callers must therefore handle a
 * missing id, station name, start time, elapsed time, community or external data.
 */
package com.zalririx.sdk.api.services.tracking

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.api.services.tracking.domain.TrackerState
import com.zalririx.sdk.api.services.tracking.domain.TravelAuthorisationsAndTravellers

interface Tracker {
    fun getTrackerId(): TrackerId?
    fun getCheckInStationName(): String?
    fun getTrackerState(): TrackerState
    val trackerStartTime: Instant?
    val trackerElapsedTime: Duration?
    fun getTravelAuthorisationsAndTravellers(): List<TravelAuthorisationsAndTravellers>?
    fun getCommunityId(): CommunityId?
    fun addTicketOpenedEvent()
    fun addTicketClosedEvent()
    fun getExternalData(): Map<String, String>?
}
