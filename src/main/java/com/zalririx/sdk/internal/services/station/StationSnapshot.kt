package com.zalririx.sdk.internal.services.station

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Station

/** The stations the lookup knows near the device at [timestamp]. */
data class StationSnapshot(
    val timestamp: Instant,
    val stations: List<Station>,
)
