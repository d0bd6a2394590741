/*
 * Builds a snapshot for one transit stop, keyed by the stop's server id and listing the server ids
 * of its line refs.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.transit.TransitStop

class TransitStopDataProvider(dataProvider: () -> TransitStop?) :
    TripOnMapItemProvider<TransitStop>(dataProvider) {
    override fun buildKey(data: TransitStop): String = data.serverId.toString()

    override fun buildSnapshot(data: TransitStop): TripOnMapSnapshot {
        val key = buildKey(data)
        val stopId = data.serverId
        val stopIds = listOf(stopId)
        // Unlike the buildMap providers, this one always includes the stop, even when it has no
        // line refs.
        val lineIdsByStopId = mapOf(
            stopId to data.lineRefs.map { it.serverId }
        )
        return TripOnMapSnapshot(key, stopIds, lineIdsByStopId)

    }
}
