package subscriptionrequests

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelResponse
import subscriptions.UserPaymentAccountSubscriptions

/**
 * The user's payment subscriptions as the server lists them after the cancellation.
 */
class CancelSubscriptionResponse : ThriftRequest<CancelSubscriptionRequest, CancelSubscriptionResponse, MVPaymentAccountSubscriptionCancelResponse>(
    MVPaymentAccountSubscriptionCancelResponse::class.java
) {
    lateinit var userPaymentAccountSubscriptions: UserPaymentAccountSubscriptions
        private set

    override fun onResponse(request: CancelSubscriptionRequest, response: MVPaymentAccountSubscriptionCancelResponse) {
        userPaymentAccountSubscriptions = UserPaymentAccountSubscriptions.decode(response.subscriptions)
    }
}
