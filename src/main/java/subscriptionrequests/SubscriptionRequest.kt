package subscriptionrequests

import app.request.RequestBase
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.common.MVEmptyRequest

/**
 * Asks the server for the current user's payment subscriptions; its body is set by the caller.
 */
class SubscriptionRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<SubscriptionResponse>
) : RequestBase<SubscriptionRequest, SubscriptionResponse, MVEmptyRequest>(context, serverPathResId, apiPathResId, secured, responseClass) {

    /** The struct posted to the server. */
    var requestBody: MVEmptyRequest?
        get() = thriftRequest
        set(value) {
            thriftRequest = value
        }
}
