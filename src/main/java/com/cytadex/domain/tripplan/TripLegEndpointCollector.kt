/*
 * Walks a list of legs and records the boundary stops of each wait and ride leg into a
 * caller-supplied insertion-ordered set, recursing into legs that group other legs; other leg
 * kinds add nothing.
 */
package com.cytadex.domain.tripplan

import leg.Leg2
import leg.MultiTransitLinesLeg
import leg.TransitLineLeg2 as TransitLineLeg
import leg.WaitToMultiTransitLinesLeg2 as WaitToMultiTransitLinesLeg
import leg.WaitToTransitLineLeg2 as WaitToTransitLineLeg

object TripLegEndpointCollector {

    @JvmStatic
    fun collectEndpointIds(legs: List<Leg2>, set: LinkedHashSet<Any>) {
        for (leg in legs) {
            when (leg) {
                is WaitToTransitLineLeg -> {
                    set.add(leg.waitAtStop)
                    set.add(leg.dropOffStop)
                }
                is TransitLineLeg -> {
                    // stops must be non-empty, since first() and last() throw on an empty list; a
                    // one-stop leg adds that stop only once because the set drops duplicates.
                    val stops = leg.stops
                    set.add(stops.first())
                    set.add(stops.last())
                }
                is WaitToMultiTransitLinesLeg -> collectEndpointIds(leg.waitLegs, set)
                is MultiTransitLinesLeg -> collectEndpointIds(leg.lineLegs, set)
                else -> {}
            }
        }
    }
}
