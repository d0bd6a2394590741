/*
 * Bridges a purchase web page shown in a WebView and the native app. Page-side JavaScript calls
 * the @JavascriptInterface methods, which run off the main thread. Each one logs the call and
 * records its raw input in analytics.requestState under "request_input". Unless its input fails to
 * parse, it then posts a runnable to the host activity's UI thread. Failures go back to the page
 * through reportRequestError, which calls window.onRequestErrorResult. HostContext lets the bridge
 * work for a host that is either an activity or a fragment.
 */
package com.cytadex.ticketing.purchase.web

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.cytadex.CytadexApplication
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.extension.recordEventInContext
import com.cytadex.extension.recordEventInFragment
import com.cytadex.map.MapDisplayInfo
import com.cytadex.request.UserRequestError
import app.dispatch.ArgPairRunnable
import app.dispatch.MultiTaskRunnable
import app.dispatch.TaskRunnable2
import app.analytics2.AnalyticsEvent
import app.resources4.BaseFragment
import logging.Logger
import org.json.JSONObject
import app.converter.PaymentAccountManager
import app.resources9.StringIds

class WebPurchaseJsInterface(
    val host: HostContext,
    val webView: WebView?,
    val analytics: SearchResult,
    val baseUrl: String,
    val pageUrl: String,
    val logTag: String
) {


    fun reportRequestError(requestName: String, requestInput: String?, e: Throwable?) {
        Logger.logError(logTag, e, "onRequestErrorResult()")

        val jsonResult = JsonObject()
        jsonResult.add("requestName", JsonPrimitive(requestName))
        // When requestInput is null, the key is left out entirely, so the page sees no
        // requestInput field rather than a null value.
        if (requestInput != null) {
            jsonResult.add("requestInput", JsonPrimitive(requestInput))
        }
        // Uses the activity first and the fragment's context second, and throws
        // ApplicationBugException if neither is present; requireContext also throws if the
        // fragment is not attached.
        val context = host.activity ?: host.fragment?.requireContext() ?: throw ApplicationBugException()

        // Any error that is not a UserRequestError, including a null e, keeps these defaults. For
        // example, an IOException is reported with errorCode -1 and the generic error text.
        var errorCode = -1
        var errorDescription = context.getString(StringIds.general_error_description)
        if (e is UserRequestError) {
            errorCode = e.errorCode
            errorDescription = e.longDescription
        }
        jsonResult.add("errorCode", JsonPrimitive(errorCode))
        jsonResult.add("errorDescription", JsonPrimitive(errorDescription))

        // The result is handed over as a quoted JavaScript string literal
        webView?.evaluateJavascript("window.onRequestErrorResult(${JSONObject.quote(jsonResult.toString())});", null)
    }

    @JavascriptInterface
    fun requestAccountInfo() {
        Logger.log(logTag, "requestAccountInfo()")
        // This request carries no input, so the previous request_input value is cleared.
        analytics.requestState.setValue(null, "request_input")
        host.requireActivity().runOnUiThread(PurchaseWebTicketRunnable(this))
    }

    @JavascriptInterface
    fun requestMapNavigation(jsonMapInfoString: String) {
        Logger.log(logTag, "requestMapNavigation(), json input: $jsonMapInfoString")

        // The input is recorded before parsing, so a malformed string is still kept for analytics.
        analytics.requestState.setValue(jsonMapInfoString, "request_input")
        // Expects latitude and longitude in degrees plus a description. A missing key or invalid
        // JSON is only logged, and the method returns before any analytics event or navigation.
        val mapDisplayInfo = try {
            val jsonMapInfo = JSONObject(jsonMapInfoString)
            val latitude = jsonMapInfo.getDouble("latitude")
            val longitude = jsonMapInfo.getDouble("longitude")
            val description = jsonMapInfo.getString("description")

            val mapLocation = LatLonE6.fromDegrees(latitude, longitude)
            MapDisplayInfo(mapLocation, description)
        } catch (e: Exception) {
            Logger.logError(logTag, e, "Parsing failed for json: $jsonMapInfoString")
            return
        }

        val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        eventBuilder.addAttribute(AnalyticsAttributeKey.TYPE, "inter_city_display_on_map_clicked")
        val analyticsEvent = eventBuilder.build()
        // The event is recorded through the activity when one is present, and through the fragment
        // only otherwise, so at most one of the two records it.
        host.activity?.recordEventInContext(analyticsEvent) ?: host.fragment?.recordEventInFragment(analyticsEvent)

        host.requireActivity().runOnUiThread(TaskRunnable2(4, mapDisplayInfo, this))
    }

    @JavascriptInterface
    fun requestPaymentToken(jsonPaymentInfo: String) {
        Logger.log(logTag, "requestPaymentToken()")
        // The raw payment JSON is stored as the request input.
        analytics.requestState.setValue(jsonPaymentInfo, "request_input")
        host.requireActivity().runOnUiThread(MultiTaskRunnable(this, 8))
    }

    @JavascriptInterface
    fun requestWalletNavigation() {
        Logger.log(logTag, "requestWalletNavigation()")
        analytics.requestState.setValue(null, "request_input")
        // The payment account is refreshed before the user is sent to the wallet.
        PaymentAccountManager.getInstance().refresh()
        // Inside run, this is the host activity, so the activity is passed to the runnable and
        // provides runOnUiThread.
        host.requireActivity().run {
            val appContextWrapper = AppContextWrapper.fromContext(this, CytadexApplication::class.java)
            val scheme = appContextWrapper.environmentManager.schemeName
            val walletUri = Uri.parse("$scheme://payments")
            runOnUiThread(ArgPairRunnable(4, walletUri, this))
        }
    }

    /**
     * Either argument may be null. Callers reach the hosting activity through requireActivity, not
     * by reading the fields directly.
     */
    class HostContext(activity: CytadexBaseComponentActivity?, fragment: PurchaseWebTicketStepFragment?) {

        val activity: CytadexBaseComponentActivity? = activity

        /**
         * The constructor requires a PurchaseWebTicketStepFragment, but the fragment is stored
         * only as a BaseFragment.
         */
        val fragment: BaseFragment? = fragment

        /**
         * Uses the activity if set, otherwise the fragment's Cytadex activity, and throws
         * ApplicationBugException if both are null.
         */
        fun requireActivity(): CytadexBaseComponentActivity =
            activity ?: fragment?.requireCytadexActivity() ?: throw ApplicationBugException()
    }
}
