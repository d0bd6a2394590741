/*
 * Reads server ids from the two wait-leg types. A multi-line wait leg is keyed by its first wait
 * leg's stop, and any other leg type yields null or an empty list.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.network.model.ServerId

fun getStopServerId(leg: Leg): ServerId? = when {
    leg is WaitToMultiTransitLinesLeg -> leg.waitLegs.firstOrNull()?.stopRef?.serverId
    leg is WaitToTransitLineLeg -> leg.stopRef.serverId
    else -> null
}

fun getServerIdsForStop(id: ServerId?, leg: Leg): List<ServerId?> = when {
    leg is WaitToMultiTransitLinesLeg ->
        if (id == leg.waitLegs.firstOrNull()?.stopRef?.serverId) {
            leg.waitLegs.map { it.lineRef.serverId }
        } else listOf()
    leg is WaitToTransitLineLeg ->
        if (id == leg.stopRef.serverId) {
            listOf(leg.lineRef.serverId)
        } else listOf()
    else -> listOf()
}
