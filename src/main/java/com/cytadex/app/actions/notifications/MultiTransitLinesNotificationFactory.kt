/*
 * Turns a wait that offers several transit lines into a notification snapshot. The snapshot key
 * comes from the first wait leg's start time, the stop comes from that first leg, and there is one
 * line id for each wait leg.
 */
package com.cytadex.app.actions.notifications

import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg

class MultiTransitLinesNotificationFactory(dataProvider: () -> WaitToMultiTransitLinesLeg) : NotificationFactory<WaitToMultiTransitLinesLeg>(dataProvider) {

    override fun describe(data: WaitToMultiTransitLinesLeg) = buildKey(data)

    override fun createData(data: WaitToMultiTransitLinesLeg) = TripNotificationSnapshot(key = buildKey(data), stopId = data.firstWaitLeg.stop.serverId, lineIds = data.waitLegs.map { it.line.serverId }, departureTime = data.firstWaitLeg.startTime.time)

    companion object {

        // The static key builder backs both describe and createData, so the description and the
        // snapshot key always match.
        @JvmStatic
        fun buildKey(data: WaitToMultiTransitLinesLeg) = "10_${data.firstWaitLeg.startTime.time}"
    }
}
