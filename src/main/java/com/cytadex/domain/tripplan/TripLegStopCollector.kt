/*
 * Walks a list of legs, adding the line of every wait and ride leg to a caller-supplied set and
 * recursing into grouped legs, so nested lines appear in encounter order without duplicates.
 */
package com.cytadex.domain.tripplan

import leg.Leg2
import leg.MultiTransitLinesLeg
import leg.TransitLineLeg2 as TransitLineLeg
import leg.WaitToMultiTransitLinesLeg2 as WaitToMultiTransitLinesLeg
import leg.WaitToTransitLineLeg2 as WaitToTransitLineLeg

object TripLegStopCollector {

    @JvmStatic
    fun collectStopIds(legs: List<Leg2>, set: LinkedHashSet<Any?>) {
        for (leg in legs) {
            when (leg) {
                is WaitToTransitLineLeg -> set.add(leg.waitToLine)
                is TransitLineLeg -> set.add(leg.line)
                is WaitToMultiTransitLinesLeg -> collectStopIds(leg.waitLegs, set)
                is MultiTransitLinesLeg -> collectStopIds(leg.lineLegs, set)
                else -> {}
            }
        }
    }
}
