/*
 * Builds the request that unsubscribes from a line's notifications at a stop. It is sent to the
 * secured app server path, and its reply is typed as UnsubscribeFromLineStopResponse. The body
 * holds only the two raw id values.
 */
package app.notifications.linestop

import com.cytadex.app.StringResourceIds
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.notifications.MVUnsubscribeFromLineStopUserNotificationsRequest
import app.request.RequestBase

class UnsubscribeFromLineStopRequest(
    requestContext: RequestContext,
    lineId: ServerId,
    stopId: ServerId
) : RequestBase<UnsubscribeFromLineStopRequest, UnsubscribeFromLineStopResponse, MVUnsubscribeFromLineStopUserNotificationsRequest>(
    requestContext,
    StringResourceIds.server_path_app_server_secured_url,
    StringResourceIds.api_path_unsubscribe_to_notifications,
    true,
    UnsubscribeFromLineStopResponse::class.java
) {
    init {
        // The arguments go in line-then-stop order, the same order the subscribe request uses.
        thriftRequest = MVUnsubscribeFromLineStopUserNotificationsRequest(
            lineId.value,
            stopId.value
        )
    }
}
