/*
 * Models what a check-in station reading came from: either a located point with its accuracy or a
 * beacon state, each with a timestamp. Because the interface is sealed, a when over sources can
 * cover both cases.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.services.beacons.ContextMenuState

internal sealed interface CheckInStationSource {
    val timestamp: Instant
    val type: CheckInStationSourceType

    data class Position(
        override val timestamp: Instant,
        val position: GeoJsonPoint,
        val accuracy: Float
    ) : CheckInStationSource {
        /**
         * This is a getter rather than a constructor value, so it always matches the subtype and
         * is left out of equals and copy.
         */
        override val type: CheckInStationSourceType
            get() = CheckInStationSourceType.POSITION
    }

    data class Beacon(
        override val timestamp: Instant,
        val beacon: ContextMenuState,
    ) : CheckInStationSource {
        override val type: CheckInStationSourceType
            get() = CheckInStationSourceType.BEACON
    }
}
