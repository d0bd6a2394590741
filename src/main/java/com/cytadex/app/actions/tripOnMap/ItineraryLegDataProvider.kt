/*
 * Turns an itinerary leg into a trip-on-map snapshot, keyed by the itinerary id, leg type and leg
 * start time.
 */
package com.cytadex.app.actions.tripOnMap

class ItineraryLegDataProvider(dataProvider: () -> LegData?) :
    TripOnMapItemProvider<LegData>(dataProvider) {

    override fun buildKey(data: LegData): String =
        "${data.itinerary.id}_${data.leg.type}_${data.leg.startTime}"

    override fun buildSnapshot(data: LegData): TripOnMapSnapshot {
        val key = buildKey(data)
        val leg = data.leg
        // Holds at most one stop id: mapNotNull drops the leg when getStopServerId returns null.
        val stopIds =
            listOf(leg).mapNotNull { getStopServerId(it) }
        // Null line ids are filtered out, and when there is no stop id the map is empty.
        val lineIdsByStopId =
            stopIds.associateWith { stopId -> getServerIdsForStop(stopId, leg).filterNotNull() }

        return TripOnMapSnapshot(key, stopIds, lineIdsByStopId)
    }
}
