package com.cytadex.app.actions.tripOnMap

import com.cytadex.itinerary.model.Itinerary
import com.cytadex.network.model.ServerId

/** Maps each stop found in the itinerary legs to the server ids the legs give for that stop. */
class TripOnMapStopLegsProvider(
    dataProvider: () -> Itinerary?
) : TripOnMapItemProvider<Itinerary>(dataProvider) {

    override fun buildSnapshot(data: Itinerary): TripOnMapSnapshot {
        val legs = data.legs
        // Legs that yield no stop id are skipped.
        val stopServerIds = legs.mapNotNull { getStopServerId(it) }

        // linkedMapOf keeps keys in leg order. A repeated stop id ends up as a single key, while
        // stopIds keeps the repeats.
        val tripId2StopServerIds = stopServerIds.associateWithTo(linkedMapOf()) { stopServerId ->
            val tripIds = mutableListOf<ServerId>()
            // Every leg is scanned for each stop, not only the leg that produced that stop.
            for (leg in data.legs) {
                getServerIdsForStop(stopServerId, leg).filterNotNull().forEach(tripIds::add)
            }
            tripIds
        }

        return TripOnMapSnapshot(
            lineIdsByStopId = tripId2StopServerIds,
            stopIds = stopServerIds,
            key = data.id,
        )
    }

    override fun buildKey(data: Itinerary): String = data.id
}
