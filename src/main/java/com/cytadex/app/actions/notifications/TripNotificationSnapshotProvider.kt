/*
 * Builds a TripNotificationSnapshot from a stop and its lines, reusing one id-based key as both
 * the snapshot key and the description.
 */
package com.cytadex.app.actions.notifications

class TripNotificationSnapshotProvider(dataProvider: () -> TripNotificationStopAndLines) : NotificationFactory<TripNotificationStopAndLines>(dataProvider) {
    companion object {
        /**
         * Stop id then line ids in list order, joined by underscores; no lines leaves a trailing
         * underscore.
         */
        fun buildCacheKey(data: TripNotificationStopAndLines): String {
            val lineIds = data.lines.map { it.serverId }.joinToString("_")
            return "${data.stop.serverId}_$lineIds"
        }
    }

    override fun createData(data: TripNotificationStopAndLines): TripNotificationSnapshot {
        return TripNotificationSnapshot(buildCacheKey(data), data.stop.serverId, data.lines.map { it.serverId }, fromTime = null)
    }

    override fun describe(data: TripNotificationStopAndLines): String = buildCacheKey(data)
}
