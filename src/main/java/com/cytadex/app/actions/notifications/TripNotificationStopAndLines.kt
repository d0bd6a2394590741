/*
 * Pairs one transit stop with a list of transit lines.
 */
package com.cytadex.app.actions.notifications

import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop

data class TripNotificationStopAndLines(
    val stop: TransitStop,
    val lines: List<TransitLine>
)
