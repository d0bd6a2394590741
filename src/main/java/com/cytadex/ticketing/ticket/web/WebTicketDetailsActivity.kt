/*
 * Shows a ticket's details in a WebView. onCreate sets up the WebView and progress bar, then asks
 * WebTicketDetailsViewModel for the details of the ticket id taken from the launching intent. On
 * success it may register a JavaScript payment bridge and then loads the returned url with its
 * headers. Payment results from the bottom sheet callbacks go back to the page through
 * evaluateJavascript or through the bridge's error report. The back key walks the web history
 * before leaving the screen.
 */
package com.cytadex.ticketing.ticket.web

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.viewModels
import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import app.googlepay.bridge.GooglePayBridge
import logging.Logger
import app.resources9.Layouts
import app.resources9.ViewIds
import app.util.ActionWebChromeClient
import app.util.WebSettingsHelper
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.cytadex.CytadexActivity2
import com.cytadex.data.gtfs.migration.remote.IndexedFunction
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.ticketing.purchase.web.PurchaseWebTicketViewModel
import com.cytadex.ticketing.purchase.web.PurchaseWebViewClient
import com.cytadex.ticketing.purchase.web.WebPurchaseBottomSheetDialogFragment
import com.cytadex.ticketing.purchase.web.WebPurchaseJsInterface
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.json.JSONObject

class WebTicketDetailsActivity : CytadexActivity2(), AnalyticsRecordable,
    WebPurchaseBottomSheetDialogFragment.WebPurchaseCallback {

    override val analyticsRecorder: AnalyticsReporter =
        createAnalyticsRecorder(ActivityAnalyticsRecorder(this, IndexedFunction(2)))

    /**
     * Nullable because it is only assigned in onCreate and findViewById may find nothing; every
     * use goes through ?.
     */
    private var progressBar: ProgressBar? = null

    private var webView: WebView? = null

    private val ticketDetailsViewModel: WebTicketDetailsViewModel by viewModels()

    private val purchaseViewModel: PurchaseWebTicketViewModel by viewModels()

    /**
     * Both the error path and the finished path hide the spinner, so a failed load does not leave
     * it showing.
     */
    private val webViewClient = object : PurchaseWebViewClient(this@WebTicketDetailsActivity) {

        override fun onError(url: String, code: Int?) {
            super.onError(url, code)
            progressBar?.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts; when
     * dialogController is null the result is dropped.
     */
    private val paymentDataLauncher =
        registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
            dialogController?.handlePaymentResult(result)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(Layouts.web_ticket_details_activity)
        initializeDefaultActionBar()
        progressBar = findViewById(ViewIds.progress_bar)
        // requireViewById throws if the view is missing, so later code can use this local without
        // null checks.
        val webView: WebView = requireViewById(ViewIds.web_view)
        webView.webChromeClient = ActionWebChromeClient(this)
        webView.webViewClient = webViewClient
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            WebSettingsHelper.configure(this)
        }
        this.webView = webView
        // Stays visible until webViewClient reports a finished page or an error.
        progressBar?.visibility = View.VISIBLE

        val request = ticketDetailsViewModel.requestWebTicketDetails(ticketId)
        // A non-null cause means the request failed or was cancelled; then nothing is loaded and
        // the spinner stays visible.
        request.invokeOnCompletion { cause ->
            if (cause != null) return@invokeOnCompletion
            val ticketDetails = request.getCompleted()

            // The interface is added before loadUrl because WebView makes it visible to pages only
            // from the next load onward.
            if (ticketDetails.isExposeJSInterface) {
                val paymentCallback = WebPurchaseJsInterface(supportFragmentManager, initActionUrl = ticketDetails.url)
                // Kept so onFailure can report errors through it; it stays null when the flag is
                // false, and then onFailure does nothing.
                this@WebTicketDetailsActivity.paymentCallback = paymentCallback
                webView.addJavascriptInterface(paymentCallback, WebPurchaseJsInterface.INTERFACE_NAME)
            }

            webView.loadUrl(ticketDetails.url, ticketDetails.additionalHeaders)
        }
    }

    private var paymentCallback: WebPurchaseJsInterface? = null

    private var dialogController: GooglePayBridge? = null

    override fun onSuccess(jsonToken: String) {
        Logger.log("WebTicketDetailsActivity", "onTokenResult()")
        // JSONObject.quote turns the token into a JavaScript string literal, for example {"a":1}
        // becomes "{\"a\":1}", so quotes inside it cannot break the script.
        webView?.evaluateJavascript("window.onPaymentTokenResult(${JSONObject.quote(jsonToken)})", null)
    }

    override fun onFailure(t: Throwable?) {
        // The original request input is read from the purchase view model's saved state under
        // "request_input"; it is null if never stored.
        paymentCallback?.reportRequestError("requestPaymentToken",
            purchaseViewModel.savedStateHandle.get("request_input") as String?, t)
    }

    /**
     * Any dismissed alert closes the screen, whatever its tag.
     */
    override fun onAlertDialogDismissed(tag: String?, args: Bundle) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the WebView has history, back navigates within the page instead of closing the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Without the extra, first access throws IllegalStateException; NONE means the value is
     * computed with no locking.
     */
    private val ticketId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra(EXTRA_TICKET_ID)
            ?: throw IllegalStateException("Have you used WebTicketDetailsActivity.createStartIntent(...)?")
    }

    class ActivityAnalyticsRecorder(activity: Activity, function: () -> Any?) :
        ActivityAnalyticsModel(activity, function)

    companion object {
        private const val EXTRA_TICKET_ID = "ticket_id"
    }

}
