/*
 * Builds the request that subscribes to notifications for a line at a stop. It is sent to the
 * secured app server path, and its reply goes to SubscribeToLineStopResponseParser. The init block
 * copies the payload's line id, stop id and force flag into the protocol request. It adds the
 * start time only when that value is usable.
 */
package app.notifications.linestop

import com.cytadex.app.StringResourceIds
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsRequest
import app.request.RequestBase

class SubscribeToLineStopRequest(context: RequestContext, val payload: TripNotificationPayload) : RequestBase<SubscribeToLineStopRequest, SubscribeToLineStopResponseParser, MVSubscribeToLineStopUserNotificationsRequest>(
    context,
    StringResourceIds.server_path_app_server_secured_url,
    StringResourceIds.api_path_subscribe_to_notifications,
    true,
    SubscribeToLineStopResponseParser::class.java
) {
    init {
        val lineNotificationRegisterRequest = MVSubscribeToLineStopUserNotificationsRequest(
            payload.lineId.value,
            payload.stopId.value,
            payload.force
        )
        // Only a positive start time is sent to the server
        payload.fromTime?.takeIf { it > 0 }?.let {
            // For example, a fromTime of null, 0 or -5 leaves the field unset, so the request
            // carries only the ids and the force flag.
            lineNotificationRegisterRequest.fromTime = it
            lineNotificationRegisterRequest.setFromTimeIsSet()
        }
        // Assigned after the optional field is filled, so the body holds the start time whenever
        // one was accepted.
        thriftRequest = lineNotificationRegisterRequest
    }
}
