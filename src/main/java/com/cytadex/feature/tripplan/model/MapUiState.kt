package com.cytadex.feature.tripplan.model

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon

/**
 * What the trip plan map shows: the origin (start), destination (end) and intermediate stop
 * (selected) markers, the line from the origin to the next stop and the line on from the
 * intermediate stop to the destination (outline).
 */
data class MapUiState(
    val start: LatLonE6?,
    val end: LatLonE6?,
    val selected: LatLonE6?,
    val line: Polylon?,
    val outline: Polylon?,
)
