package subscriptions

import app.request.AppDeepLinkConverter
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscriptionProgress
import com.cytadex.payment.account.subscription.model.SubscriptionSecondaryAction
import com.cytadex.util.PriceInfo
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscription
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionAction

/**
 * The current user's payment subscriptions, in the server's order.
 */
class UserPaymentAccountSubscriptions(val subscriptions: List<PaymentAccountSubscription>) {

    companion object {
        /** The server's subscriptions as the app's model; unset optional fields become null. */
        @JvmStatic
        fun decode(subscriptions: List<MVPaymentAccountSubscription>): UserPaymentAccountSubscriptions =
            UserPaymentAccountSubscriptions(subscriptions.map { decodeSubscription(it) })

        private fun decodeSubscription(subscription: MVPaymentAccountSubscription): PaymentAccountSubscription {
            val priceInfo = if (subscription.isSetPriceInfo) {
                val info = subscription.priceInfo
                PriceInfo(
                    AppDeepLinkConverter.toCurrencyAmount(info.price)!!,
                    AppDeepLinkConverter.toCurrencyAmount(info.fullPrice)!!,
                    if (info.isSetLabel) info.label else null
                )
            } else null
            val progress = if (subscription.isSetProgress) {
                val mvProgress = subscription.progress
                PaymentAccountSubscriptionProgress(mvProgress.label, if (mvProgress.isSetAccessibilityLabel) mvProgress.accessibilityLabel else null, mvProgress.percentValue)
            } else null
            val actions = if (subscription.isSetSecondaryActions) {
                subscription.secondaryActions.map {
                    when (it) {
                        MVPaymentAccountSubscriptionAction.CANCEL_SUBSCRIPTION -> SubscriptionSecondaryAction.CANCEL_SUBSCRIPTION
                        else -> throw IllegalStateException("Unknown subscription action: $it")
                    }
                }
            } else null
            return PaymentAccountSubscription(
                subscription.identifier,
                if (subscription.isSetTitle) subscription.title else null,
                if (subscription.isSetSubtitle) subscription.subtitle else null,
                priceInfo,
                progress,
                if (subscription.isSetInfoBoxData) AppDeepLinkConverter.toInfoBoxData(subscription.infoBoxData) else null,
                if (subscription.isSetDetailsHtml) subscription.detailsHtml else null,
                if (subscription.isSetStartTime) subscription.startTime else null,
                actions
            )
        }
    }
}
