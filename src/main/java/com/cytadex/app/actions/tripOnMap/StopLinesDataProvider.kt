/*
 * Builds a single-stop snapshot from a TripOnMapStopAndLines value by reading the server ids of
 * the stop and of each transit line it carries.
 */
package com.cytadex.app.actions.tripOnMap

import com.cytadex.transit.TransitLine

class StopLinesDataProvider(dataProvider: () -> TripOnMapStopAndLines?) :
    TripOnMapItemProvider<TripOnMapStopAndLines>(dataProvider) {

    override fun buildKey(data: TripOnMapStopAndLines): String = stopLinesKey(data)

    override fun buildSnapshot(data: TripOnMapStopAndLines): TripOnMapSnapshot {
        val key = stopLinesKey(data)
        val stop = data.stop
        val stopId = stop.serverId
        val stopIds = listOf(stopId)
        val lineIds = data.lines.map(TransitLine::getServerId)
        // Line ids are appended in order with duplicates kept, and with no lines the map stays
        // empty, whereas TransitStopDataProvider always maps its stop.
        val lineIdsByStopId = buildMap {
            lineIds.forEach { lineId ->
                getOrPut(stopId) { mutableListOf() }.add(lineId)
            }
        }
        return TripOnMapSnapshot(key, stopIds, lineIdsByStopId)
    }

    companion object {
        /**
         * Recomputes the line ids itself so that buildKey can call it alone; the key is the stop
         * id, then the line ids, all joined by underscores.
         */
        internal fun stopLinesKey(data: TripOnMapStopAndLines): String = buildString {
            append(data.stop.serverId)
            append('_')
            append(data.lines.map(TransitLine::getServerId).joinToString("_"))
        }
    }
}
