/*
 * Builds the request that asks the server for an order's cancellation fee and the dialog content.
 * The order id maps to an MVCancellationId by its subtype, as in CancelRideRequest.
 * GetCancelFeeResponseHandler parses the reply.
 */
package cancellation

import com.cytadex.app.StringResourceIds
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.app.tod.cancellation.TodRideId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationId
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeRequest
import app.request.RequestBase

class GetCancelFeeRequest(
    requestContext: RequestContext,
    val orderId: TodOrderId
) : RequestBase<GetCancelFeeRequest, GetCancelFeeResponseHandler, MVTodGetCancelFeeRequest>(
    requestContext,
    StringResourceIds.api_path_tod_get_cancel_fee_request,
    true,
    GetCancelFeeResponseHandler::class.java
) {

    init {
        val cancellationId = when (orderId) {
            is TodRideId -> MVCancellationId.rideId(orderId.id)
            is TodSubscriptionId -> MVCancellationId.subscriptionId(orderId.id)
        }

        // Only the cancellation id is sent; no option or fee goes with this request.
        thriftRequest = MVTodGetCancelFeeRequest(cancellationId)
    }
}
