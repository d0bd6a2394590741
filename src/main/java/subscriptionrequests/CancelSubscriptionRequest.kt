package subscriptionrequests

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelRequest

/**
 * Cancels one of the user's payment subscriptions; its body (the subscription's id) is set by the
 * caller.
 */
class CancelSubscriptionRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<CancelSubscriptionResponse>
) : RequestBase<CancelSubscriptionRequest, CancelSubscriptionResponse, MVPaymentAccountSubscriptionCancelRequest>(context, serverPathResId, apiPathResId, secured, responseClass) {

    /** The struct posted to the server. */
    var requestBody: MVPaymentAccountSubscriptionCancelRequest?
        get() = thriftRequest
        set(value) {
            thriftRequest = value
        }
}
