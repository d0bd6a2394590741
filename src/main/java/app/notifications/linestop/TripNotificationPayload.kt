/*
 * Input for a line stop subscription; fromTime is sent only when it is positive.
 */
package app.notifications.linestop

import com.cytadex.network.model.ServerId

data class TripNotificationPayload(val stopId: ServerId, val lineId: ServerId, val fromTime : Long?, val force: Boolean)
