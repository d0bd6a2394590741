/*
 * Groups one transit stop with the list of transit lines given for it.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop

data class TripOnMapStopAndLines(
    val stop: TransitStop,
    val lines: List<TransitLine>
)
