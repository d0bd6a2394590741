/*
 * Builds the request that cancels an order with a chosen cancel option and optionally carries the
 * fee shown to the passenger. The init block maps the order id to an MVCancellationId by its
 * subtype and stores the built thrift message. Responses are parsed by CancelRideResponseHandler.
 */
package cancellation

import com.cytadex.app.StringResourceIds
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.app.tod.cancellation.TodRideId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.request.RequestContext
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationId
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelRideRequest
import app.request.AppDeepLinkConverter
import app.request.RequestBase

class CancelRideRequest(
    requestContext: RequestContext,
    val orderId: TodOrderId,
    cancellationFee: CurrencyAmount?,
    cancelOptionId: String
) : RequestBase<CancelRideRequest, CancelRideResponseHandler, MVTodCancelRideRequest>(
    requestContext,
    StringResourceIds.api_path_tod_cancel_ride_request,
    true,
    CancelRideResponseHandler::class.java
) {

    init {
        val cancellationId = when (orderId) {
            is TodRideId -> MVCancellationId.rideId(orderId.id)
            is TodSubscriptionId -> MVCancellationId.subscriptionId(orderId.id)
        }

        thriftRequest = MVTodCancelRideRequest(cancellationId, cancelOptionId)
            .apply {
                // With no fee the field is left unset rather than filled with an empty amount.
                cancellationFee?.let {
                    this.cancellationFee = AppDeepLinkConverter.toMvCurrencyAmount(it)
                }
            }
    }
}
