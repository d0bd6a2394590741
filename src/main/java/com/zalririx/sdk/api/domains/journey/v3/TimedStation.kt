/*
 * Describes a station stop with an optional location and arrival and departure instants beside
 * their scheduled counterparts, each possibly null.
 */
package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant

interface TimedStation {
    val stationId: String

    val stationName: String

    val location: GeoJsonPoint?

    val arriveAt: Instant?

    val departAt: Instant?

    val scheduledArriveAt: Instant?

    val scheduledDepartAt: Instant?
}
