/*
 * Holds one tracker's journey record and derives its lifecycle state from whichever closed,
 * closing or checked-out timestamp is set and positive, checked in that order. Warning and
 * heartbeat intervals and the analytics flag are read from the client options set, with defaults
 * when no matching option exists.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.api.services.tracking.domain.TrackerState
import com.zalririx.sdk.internal.domains.trackerclientoptions.AdvancedAnalyticsDisabledTrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.CheckoutWarningIntervalClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.HeartbeatIntervalClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.services.activity.ActivityDefaults

import java.util.Objects

data class TrackerData(
    val id: TrackerId,
    val communityId: CommunityId?,
    val checkedInAt: Instant,
    val checkInStationId: String,
    val checkInStationName: String? = null,
    val travelAuthorisationsAndTravellers: List<TravelAuthorisationsAndTravellersRest> = emptyList(),
    val beaconScanning: BeaconScanning? = null,
    val externalData: Map<String, String>? = null,
    val clientOptions: Set<TrackerClientOption> = emptySet(),
    val checkedOutAt: Instant? = null,
    val closingAt: Instant? = null,
    val closedAt: Instant? = null,
    val checkingOutReasons: Set<JourneyTracking.CheckingOutReason> = setOf(JourneyTracking.CheckingOutReason.NO_CHECKOUT_LOCATION),
    val closingSource: JourneyTracking.ClosingSource? = null,
) : TrackerDataX {
    /**
     * Reads each timestamp into a local once, so every check below sees the same values.
     */
    override val state: TrackerState
        get()  {
            val closedAt = closedAt
            val closingAt = closingAt
            val checkedOutAt = checkedOutAt
            val checkedInAt = checkedInAt
            Objects.toString(closedAt)
            Objects.toString(closingAt)
            Objects.toString(checkedOutAt)
            Objects.toString(checkedInAt)

            // Later stages win: with checkedOutAt and closingAt both positive the result is
            // CLOSING; a null becomes -1, and a timestamp at or before epoch 0 counts as unset, so
            // with none positive the state is TRACKING without checkedInAt being consulted.
            return when {
                (closedAt?.toEpochMilli() ?: -1L) > 0L -> TrackerState.CLOSED
                (closingAt?.toEpochMilli() ?: -1L) > 0L -> TrackerState.CLOSING
                (checkedOutAt?.toEpochMilli() ?: -1L) > 0L -> TrackerState.CHECKOUT
                else -> TrackerState.TRACKING
            }
        }

    /**
     * Uses the first CheckoutWarningIntervalClientOption in the set's iteration order, else the
     * ActivityDefaults value.
     */
    val checkoutWarningInterval: Duration
        get() = clientOptions.filterIsInstance<CheckoutWarningIntervalClientOption>().firstOrNull()?.checkoutWarningInterval
            ?: ActivityDefaults.Defaults.defaultCheckoutWarningInterval()

    /**
     * Same lookup for heartbeat options, falling back to the option type's default interval.
     */
    val heartbeatInterval: Duration
        get() = clientOptions.filterIsInstance<HeartbeatIntervalClientOption>().firstOrNull()?.heartbeatInterval ?: HeartbeatIntervalClientOption.defaultInterval

    /**
     * True unless the set contains any AdvancedAnalyticsDisabledTrackerClientOption, so an empty
     * set returns true.
     */
    fun shouldCollectAdvancedAnalytics(): Boolean {
        return clientOptions.filterIsInstance<AdvancedAnalyticsDisabledTrackerClientOption>().firstOrNull() == null
    }
}
