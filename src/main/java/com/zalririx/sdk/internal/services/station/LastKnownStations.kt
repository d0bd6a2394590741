package com.zalririx.sdk.internal.services.station

/**
 * A tuple of the position and beacon sets. Mutable.
 */
data class LastKnownStations(
    var byPosition: PositionStationSet?,
    var byBeacon: BeaconStationSet?,
) {
    /**
     * A set holding no stations still counts as non-empty. Only two nulls make this empty.
     */
    val isEmpty get() = byPosition == null && byBeacon == null
}
