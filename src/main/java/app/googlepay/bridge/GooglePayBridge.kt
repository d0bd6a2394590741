package app.googlepay.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import app.analytics2.AnalyticsEvent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.ticketing.purchase.web.PurchaseWebTicketStepFragment
import logging.Logger
import org.json.JSONObject

class GooglePayBridge(
    @JvmField val activityHolder: ActivityHolder,
    @JvmField val webView: WebView?,
    @JvmField val paymentLauncher: ActivityResultLauncher<Task<PaymentData>>,
    @JvmField val logTag: String
) {
    class ActivityHolder(
        @JvmField val activity: CytadexBaseComponentActivity?,
        @JvmField val fragment: PurchaseWebTicketStepFragment?
    ) {
        /**
         * Prefers the direct activity, then the fragment's activity; throws
         * ApplicationBugException when the holder has neither.
         */
        fun getActivity(): CytadexBaseComponentActivity =
            activity ?: fragment?.requireCytadexActivity() ?: throw ApplicationBugException()
    }

    /**
     * Builds a new client on every call, always in the production wallet environment.
     */
    fun createPaymentsClient(): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        return Wallet.getPaymentsClient(activityHolder.getActivity(), walletOptions)
    }

    fun handlePaymentResult(taskResult: ApiTaskResult<PaymentData>) {
        val status = taskResult.status
        Logger.log(logTag, "onPaymentDataResult(), statusCode=${status.statusCode}")

        recordStatusEvent(status)

        // Null when the task carries no result; statusCode still reports the outcome to the page.
        val paymentDataJson: JSONObject? = taskResult.result?.toJson()?.let { JSONObject(it) }

        val data = JSONObject().apply {
            put("statusCode", status.statusCode)
            // org.json drops the key for a null value, so the page then sees no paymentData field.
            put("paymentData", paymentDataJson)
        }

        // $data inserts the JSON text as an object literal, e.g.
        // window.onPaymentDataResult({"statusCode":7}).
        val script = "window.onPaymentDataResult($data);"
        webView?.evaluateJavascript(script, null)
    }

    /**
     * Records an analytics event for the payment result status, with the event type,
     * the status and the status message as error message.
     * The event is recorded in the activity if there is one, otherwise in the fragment.
     *
     * @param status The status of the payment data request.
     */
    private fun recordStatusEvent(status: Status) {
        val analyticsEvent = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE)
            .addAttribute(AnalyticsAttributeKey.TYPE, "google_pay")
            .addAttribute(
                AnalyticsAttributeKey.STATUS, when (status) {
                    // Matched against the Status constants with equals; any other status is
                    // recorded as the string "null".
                    Status.RESULT_SUCCESS, Status.RESULT_SUCCESS_CACHE -> "success"
                    Status.RESULT_CANCELED -> "canceled"
                    Status.RESULT_INTERNAL_ERROR,
                    Status.RESULT_DEAD_CLIENT,
                    Status.RESULT_INTERRUPTED,
                    Status.RESULT_TIMEOUT -> "error"
                    else -> "null"
                }
            )
            .addNullableAttribute(AnalyticsAttributeKey.ERROR_MESSAGE, status.statusMessage)
            .build()

        // Record the event in the activity, or in the fragment when there is no activity
        val activity = activityHolder.activity
        if (activity != null) {
            recordEventInContext(activity, analyticsEvent)
        } else {
            // With neither an activity nor a fragment, no event is recorded.
            activityHolder.fragment?.let {
                recordEventInFragment(it, analyticsEvent)
            }
        }
    }

    /**
     * Invoked from page JavaScript off the main thread. The listeners are tied to the activity, so
     * they are removed once it stops.
     */
    @JavascriptInterface
    fun requestIsReadyToPay(isReadyToPayJsonString: String) {
        Logger.log(logTag, "requestIsReadyToPay()")
        createPaymentsClient()
            .isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayJsonString))
            .addOnSuccessListener(activityHolder.getActivity(), ::onIsReadyToPayResult)
            .addOnFailureListener(activityHolder.getActivity(), ::onIsReadyToPayFailure)
    }

    /**
     * Hands the readiness to the page, e.g. window.onIsReadyToPayResult(true);. A null result
     * counts as not ready. The task's activity listeners run on the main thread, as the web view
     * needs.
     */
    private fun onIsReadyToPayResult(isReady: Boolean?) {
        Logger.log(logTag, "onIsReadyToPayResult()")
        val script = "window.onIsReadyToPayResult(${isReady ?: false});"
        webView?.evaluateJavascript(script, null)
    }

    /** A failed readiness check is logged and reaches the page as not ready. */
    private fun onIsReadyToPayFailure(e: Exception) {
        Logger.logError(logTag, e, "requestIsReadyToPay() failure")
        onIsReadyToPayResult(false)
    }

    /**
     * The task goes to paymentLauncher on success and on failure alike, so the launcher handles
     * both outcomes.
     */
    @JavascriptInterface
    fun requestPaymentData(jsonPaymentDataString: String) {
        Logger.log(logTag, "requestPaymentData()")
        createPaymentsClient()
            .loadPaymentData(PaymentDataRequest.fromJson(jsonPaymentDataString))
            .addOnCompleteListener(activityHolder.getActivity()) { task -> paymentLauncher.launch(task) }
    }
}
