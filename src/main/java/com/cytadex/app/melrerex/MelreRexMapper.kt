/*
 * Expands one pattern's arrivals, grouped under direction keys that are ignored, into a flat list
 * of StopArrival rows. Position is the index within its own direction list, so it restarts at 0
 * for each direction. An alert is attached only when the pattern's alert category is in
 * IMPORTANT_LEVEL. agencyVomSupported is null when favoriteLineIds is null; otherwise it tells
 * whether the line's agency id is a key.
 */
package com.cytadex.app.melrerex

import alerts.ServiceAlertInfo
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import com.cytadex.dordenex.ServiceStatusCategory
import com.cytadex.util.time.Time

class MelreRexMapper(
    private val alertsByServerId: Map<ServerId, ServiceAlertInfo>,
    private val lineRepository: MetroEntityIndex,
    private val favoriteLineIds: Map<ServerId, *>?,
    private val isFavoriteOnly: Boolean
) : Function1<Map.Entry<ServerId, Map<*, List<Time>>>, List<StopArrival>> {

    override fun invoke(p1: Map.Entry<ServerId, Map<*, List<Time>>>): List<StopArrival> {
        val (patternId, arrivalsByDirection) = p1
        return arrivalsByDirection.flatMap { (_, arrivals) ->
            arrivals.mapIndexed { index, arrival ->
                val serviceAlert = alertsByServerId[patternId]
                    ?.takeIf { ServiceStatusCategory.IMPORTANT_LEVEL.contains(it.serviceStatus.category) }
                    ?.run { StopArrivalServiceAlert(serviceStatus, alertId) }
                val line = lineRepository.findLine(patternId)
                StopArrival(
                    line = line,
                    arrival = arrival,
                    position = index,
                    isFavoriteOnly = isFavoriteOnly,
                    serviceAlert = serviceAlert,
                    agencyVomSupported = favoriteLineIds?.containsKey(line.lineGroup.agency.serverId)
                )
            }
        }
    }
}
