package subscriptionrequests

import app.request.ThriftRequest
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionsResponse
import subscriptions.UserPaymentAccountSubscriptions

/**
 * The user's payment subscriptions as the server lists them.
 */
class SubscriptionResponse : ThriftRequest<SubscriptionRequest, SubscriptionResponse, MVPaymentAccountSubscriptionsResponse>(
    MVPaymentAccountSubscriptionsResponse::class.java
) {
    lateinit var userPaymentAccountSubscriptions: UserPaymentAccountSubscriptions
        private set

    override fun onResponse(request: SubscriptionRequest, response: MVPaymentAccountSubscriptionsResponse) {
        userPaymentAccountSubscriptions = UserPaymentAccountSubscriptions.decode(response.subscriptions)
    }
}
