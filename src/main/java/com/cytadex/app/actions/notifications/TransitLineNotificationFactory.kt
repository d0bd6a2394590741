/*
 * Builds a notification snapshot for waiting on a single transit line, with that leg's stop and
 * line.
 */
package com.cytadex.app.actions.notifications

import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg

class TransitLineNotificationFactory(dataProvider: () -> WaitToTransitLineLeg) : NotificationFactory<WaitToTransitLineLeg>(dataProvider) {

    override fun describe(data: WaitToTransitLineLeg) = "3_${data.startTime.time}"

    /**
     * Reuses describe, so the snapshot key equals the description: a fixed prefix plus the leg's
     * start time.
     */
    override fun createData(data: WaitToTransitLineLeg) = TripNotificationSnapshot(key = describe(data), stopId = data.stop.serverId, lineIds = listOf(data.line.serverId), departureTime = data.startTime.time)
}
