/*
 * Builds a snapshot for exactly one stop and one line, keyed as the stop id and line id joined by
 * an underscore.
 */
package com.cytadex.app.actions.tripOnMap

class StopLineDataProvider(dataProvider: () -> LineData?) :
    TripOnMapItemProvider<LineData>(dataProvider) {

    override fun buildKey(data: LineData): String = "${data.stopId}_${data.lineId}"
    /**
     * The map always holds that single stop with a one-element line list.
     */
    override fun buildSnapshot(data: LineData): TripOnMapSnapshot {
        val key = buildKey(data)
        val stopId = data.stopId
        val stopIds = listOf(stopId)
        val lineIdsByStopId = mapOf(
            stopId to listOf(data.lineId)
        )
        return TripOnMapSnapshot(key, stopIds, lineIdsByStopId)
    }
}
