/*
 * Builds a single-stop snapshot from a StopAndLines value, keyed by the stop id followed by each
 * line id, so buildKey and the snapshot key always match.
 */
package com.cytadex.app.actions.tripOnMap

class StopAndLinesDataProvider(dataProvider: () -> StopAndLines?) :
    TripOnMapItemProvider<StopAndLines>(dataProvider) {

    override fun buildKey(data: StopAndLines): String = stopAndLinesKey(data)

    override fun buildSnapshot(data: StopAndLines): TripOnMapSnapshot {
        val key = stopAndLinesKey(data)
        val stopId = data.stopId
        val stopIds = listOf(stopId)
        // When lineIds is empty no entry is added, so the map is empty instead of holding the stop
        // with an empty list; duplicate line ids are kept in order.
        val lineIdsByStopId = buildMap {
            data.lineIds.forEach { lineId ->
                getOrPut(stopId) { mutableListOf() }.add(lineId)
            }
        }
        return TripOnMapSnapshot(key, stopIds, lineIdsByStopId)
    }

    companion object {
        /**
         * For stop S with lines A and B the key is S_A_B, each part as its toString; with no lines
         * it is S followed by a bare underscore.
         */
        internal fun stopAndLinesKey(data: StopAndLines): String = buildString {
            append(data.stopId)
            append('_')
            append(data.lineIds.joinToString("_"))
        }
    }
}
