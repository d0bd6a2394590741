/*
 * Shows the payment gateway in a bottom sheet and reports the purchase outcome to a
 * WebPurchaseCallback. The payment context and analytic key come from fragment arguments. The
 * gateway reads the context through getPaymentGatewayInfo and passes its result to
 * onTokenReceived. A null token fails at once, while a real token goes to the view model, and the
 * completion of the returned Deferred decides between onSuccess and onFailure. The analytic key
 * only labels the purchase-click event.
 */
package com.cytadex.ticketing.purchase.web

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import analytics.AnalyticsRecorderFactory
import app.analytics2.AnalyticsReporter
import app.resources4.SimpleDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.gcm.popup.rate.IndexedSupplier
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.payment.gateway.PaymentGatewayFragment
import com.cytadex.payment.gateway.PaymentGatewayInfo
import com.cytadex.payment.gateway.PaymentGatewayToken
import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ticketing.R

/**
 * Bottom sheet dialog that hosts the payment gateway of the web purchase flow.
 */
class WebPurchaseBottomSheetDialogFragment : SimpleDialogFragment(R.layout.web_purchase_bottomsheet_dialog_fragment), AnalyticsRecordable, PaymentGatewayFragment.PaymentGatewayHost {

    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(AnalyticsRecorderFactory(IndexedSupplier(5)))

    /**
     * Read lazily on first use without synchronization, so it must be touched from one thread
     * only; a missing argument throws IllegalStateException.
     */
    private val paymentContext by lazy(LazyThreadSafetyMode.NONE) {
        super.arguments?.getString("paymentContext")
            ?: error("Have you used ${WebPurchaseBottomSheetDialogFragment::class.java.simpleName} newInstance(...)?")
    }

    private val analyticKey by lazy(LazyThreadSafetyMode.NONE) {
        super.arguments?.getString("analyticKey")
            ?: error("Have you used ${WebPurchaseBottomSheetDialogFragment::class.java.simpleName} newInstance(...)?")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext())
    }

    private val viewModel by viewModels<WebPurchaseViewModel>()

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onTokenReceived(token: PaymentGatewayToken?) {
        // A null token skips the view model and reports a failure with no cause.
        if (token == null) {
            this.notifyCallback(
                WebPurchaseCallback::class.java
            ) { it.onFailure(null); true }
            return
        }
        val deferred = viewModel.fetchToken(paymentContext, token)
        // The handler runs on whichever thread completes the Deferred. A cancellation arrives here
        // as a non-null throwable, so it is reported as a failure.
        deferred.invokeOnCompletion { throwable ->
            if (throwable == null) {
                this@WebPurchaseBottomSheetDialogFragment.notifyCallback(
                    WebPurchaseCallback::class.java
                ) { it.onSuccess(deferred.getCompleted()); true }
            } else {
                this@WebPurchaseBottomSheetDialogFragment.notifyCallback(
                    WebPurchaseCallback::class.java
                ) { it.onFailure(throwable); true }
            }
        }
    }

    override fun getPaymentGatewayInfo(): PaymentGatewayInfo {
        return PaymentGatewayInfo(
            paymentContext,
            PurchaseVerificationType.NONE,
            null,
            null
        )
    }

    override fun isTermsRequired(): Boolean {
        return true
    }

    /**
     * Tags a button-click event as purchase_clicked and sets the analytic key as the selected
     * type.
     */
    override fun createAnalyticsEvent(): AnalyticsEvent.AnalyticsEventBuilder {
        val builder =
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        builder.with(AnalyticsAttributeKey.TYPE, "purchase_clicked")
        builder.with(AnalyticsAttributeKey.SELECTED_TYPE, analyticKey)
        return builder
    }

    interface WebPurchaseCallback {
        fun onSuccess(accountJsonPayload: String)
        fun onFailure(e: Throwable?)
    }
}
