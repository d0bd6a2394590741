/*
 * Shows a chat page in a WebView and reports its loading and in-page events to analytics. onCreate
 * wires the view, the page client and a JavaScript bridge, then builds the page URL and an
 * Access-Token header off the main thread and loads it. ChatBotWebViewClient records page finishes
 * and load errors, and AnalyticsJsBridge turns JSON sent by the page into analytics events. All
 * three report to the same analyticsRecorder, and pausing or resuming the activity stops or starts
 * cookie syncing with the WebView.
 */
package com.cytadex.app.chatbot

import app.analytics2.ActivityAnalyticsModel
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.resource.TypeMarker
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsAttributeKey.ERROR_MESSAGE
import com.cytadex.analytics.AnalyticsAttributeKey.WEB_VIEW_URL
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsEventKey.REQUEST_START
import com.cytadex.analytics.AnalyticsEventKey.WEB_RESULT
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.MenuIds
import com.cytadex.app.CytadexAppActivity2
import com.cytadex.app.ViewIds
import com.cytadex.auth.DeviceAuthManager
import com.cytadex.braze.BrazeScreen
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.utils.UiUtils
import com.cytadex.extension.createAnalyticsRecorder
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.lastKnownLocation
import app.converters.ConfigKeys
import config.AppConfiguration
import app.util3.CookieSyncHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject
import app.resources4.ComponentHolder
import app.util.ActionWebChromeClient
import app.util.ActivityWebViewClient
import app.util.WebSettingsHelper
import java.util.Locale

/**
 * The one analyticsRecorder is shared by the load coroutine, the inner page client and the
 * JavaScript bridge, so all chat events are reported under the CHAT_BOT_ACTIVITY flow key.
 */
@BrazeScreen
@TypeMarker
class ChatBotActivity : CytadexAppActivity2(), AnalyticsRecordable {

    // region AnalyticsRecordable

    override val analyticsRecorder: AnalyticsReporter = createAnalyticsRecorder(ActivityAnalyticsRecorder(this, { AnalyticsFlowKey.CHAT_BOT_ACTIVITY }))

    // endregion

    private val webChromeClient = ActionWebChromeClient(this)

    /**
     * Being an inner class, it can reach progressBar and analyticsRecorder; it is built with the
     * activity but only attached to the WebView in onCreate.
     */
    private val webViewClient = ChatBotWebViewClient()

    /**
     * Both are assigned in onCreate, and the key, menu and lifecycle handlers below rely on
     * onCreate having run first.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(LayoutIds.chat_bot_activity)

        initializeDefaultActionBar()
        // The up arrow is shown only when another activity sits beneath this one in the task.
        supportActionBar?.setDisplayHomeAsUpEnabled(!isTaskRoot)

        progressBar = requireViewById(ViewIds.progress_bar)
        webView = requireViewById(ViewIds.webView)
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient

        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            WebSettingsHelper.configure(this)
        }

        // Page scripts reach the bridge as the global object "mobile", e.g. mobile.addEvent(json).
        webView.addJavascriptInterface(AnalyticsJsBridge(analyticsRecorder), "mobile")

        // lifecycleScope runs on the main thread and is cancelled with the activity; only loadUrl
        // is moved to the IO dispatcher, and the WebView is touched back on the main thread.
        lifecycleScope.launch {
            runCatching { withContext(Dispatchers.IO) { loadUrl() } }
                .onSuccess { (url, headers) ->
                    analyticsRecorder.addEvent(AnalyticsEvent.Builder(REQUEST_START).apply { put(WEB_VIEW_URL, url) }.build())
                    webView.loadUrl(url, headers)
                }.onFailure {
                    Logger.error("ChatBotActivity", it, "Failed to load chat bot URL!")
                    // If the URL or configuration cannot be built, nothing is loaded and the
                    // failure is reported with the whole stack trace as its message.
                    analyticsRecorder.addEvent(AnalyticsEvent.Builder(WEB_RESULT).apply { set(ERROR_MESSAGE, "Failed to load URL: ${it.stackTraceToString()}") }.build())
                }
        }
    }

    /**
     * Throws IllegalStateException when the configuration has no chat bot URL, which reaches the
     * onFailure branch in onCreate.
     */
    private suspend fun loadUrl(): Pair<String, Map<String, String>> {
        val cytadexApp = getAppDataManager()

        val configuration: AppConfiguration = cytadexApp.loadPart("CONFIGURATION")
        val baseUrl = checkNotNull(configuration.get(ConfigKeys.CHAT_BOT_URL)) {
            "Unable to resolve chat bot URL configuration."
        }

        val userContext: ComponentHolder = cytadexApp.loadPart("USER_CONTEXT")
        val locale = Locale.getDefault().language
        val metro = userContext.component.metro.value.toString()
        val userId = userContext.component.id
        // Dark mode is sent as theme=1 and light mode as theme=0.
        val theme = if (UiUtils.isDarkMode(this)) 1 else 0

        // Uri.Builder encodes each value and adds it after any query the base URL already has,
        // e.g. an English, light-mode user adds lang=en and theme=0 next to metro and userkey.
        val url = Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("lang", locale)
            .appendQueryParameter("metro", metro)
            .appendQueryParameter("userkey", userId)
            .appendQueryParameter("theme", theme.toString())
            .apply {
                // The location parameter is added only when fromLocation returns a value, and is
                // left out otherwise.
                LatLonE6.fromLocation(lastKnownLocation)?.let { appendQueryParameter("location", it.toQueryParameter()) }
            }
            .build()
            .toString()

        // A failed token lookup is logged and does not stop the page from loading; the header then
        // carries only the failure's class name, e.g. "Error: AuthException".
        val token = runCatching { DeviceAuthManager.getTokenTask(this).await() }
            .getOrElse {
                Logger.warn("ChatBotActivity", it, "Failed to retrieve access token.")
                "Error: ${it.javaClass.simpleName}"
            }

        // The header map has exactly one entry, which goes with the initial page load in onCreate.
        val headers = mapOf("Access-Token" to token)
        return url to headers
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.chat_bot_menu, menu)
        return true
    }

    /**
     * Back first steps through the page's own history, and only when there is none does the
     * activity's default handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The edit item calls a resetChat function that the page must define; the result is
            // ignored because no callback is passed.
            ViewIds.menu_edit -> {
                webView.evaluateJavascript("resetChat();", null)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sync stops after the WebView pauses, and onResume starts it before the WebView resumes, so
     * the order mirrors itself.
     */
    override fun onPause() {
        super.onPause()
        webView.onPause()
        CookieSyncHelper.stopSync()
    }

    override fun onResume() {
        super.onResume()
        CookieSyncHelper.startSync()
        webView.onResume()
    }

    private inner class ChatBotWebViewClient : ActivityWebViewClient(this@ChatBotActivity) {
        /**
         * A missing code is written as "status code: null".
         */
        private fun recordLoadError(url: String?, code: Int?) {
            analyticsRecorder.addEvent(AnalyticsEvent.Builder(WEB_RESULT).apply {
                put(WEB_VIEW_URL, url)
                set(ERROR_MESSAGE, "Failed to load URL with status code: $code")
            }.build())
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The bar is hidden on every finished page, including later in-page navigations, and
            // cookies are synced each time.
            progressBar.visibility = View.GONE
            CookieSyncHelper.syncCookies()
            analyticsRecorder.addEvent(AnalyticsEvent.Builder(WEB_RESULT).apply { put(WEB_VIEW_URL, url) }.build())
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Kotlin's toString on a null url gives the string "null". The same label also carries
            // WebView ERROR_* codes here, HTTP statuses below and SslError primary error values
            // for SSL errors.
            recordLoadError(request?.url.toString(), error?.errorCode)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            recordLoadError(request?.url.toString(), errorResponse?.statusCode)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            recordLoadError(error?.url, error?.primaryError)
        }
    }

    class AnalyticsJsBridge(
        private val analyticsRecorder: AnalyticsReporter
    ) {

        /**
         * Expects {"name": <AnalyticsEventKey name>, "attrs": {...}}, e.g.
         * {"name":"WEB_RESULT","attrs":{"WEB_VIEW_URL":"a","X":"b"}} yields WEB_RESULT with only
         * WEB_VIEW_URL. An unknown name or bad JSON throws to the caller.
         */
        private fun parseEvent(eventJson: String): AnalyticsEvent {
            val json = JSONObject(eventJson)
            val key = AnalyticsEventKey.valueOf(json.getString("name"))
            json.optJSONObject("attrs")?.run {
                // An empty attrs object still builds an event, just one with no attributes; when
                // attrs is missing or not an object, the plain event below is returned.
                keys()?.let { attributeNames ->
                    val builder = AnalyticsEvent.Builder(key)
                    attributeNames.forEach {
                        // Attributes the app does not know are skipped
                        val attributeKey = runCatching { AnalyticsAttributeKey.valueOf(it) }.getOrNull() ?: return@forEach
                        builder.put(attributeKey, getString(it))
                    }
                    return builder.build()
                }
            }
            return AnalyticsEvent(key)
        }

        /**
         * WebView calls this on its own background thread, not the main thread, so the recorder is
         * reached from that thread.
         */
        @JavascriptInterface
        fun addEvent(eventJson: String) {
            // Any parse failure becomes a WEB_RESULT event carrying the raw JSON as its error
            // message, so no exception goes back to the page.
            val event = runCatching { parseEvent(eventJson) }.getOrElse {
                AnalyticsEvent.Builder(WEB_RESULT).apply { put(ERROR_MESSAGE, eventJson) }.build()
            }

            analyticsRecorder.addEvent(event)
        }
    }

    /**
     * Passes the activity and the flow-key lambda straight through to ActivityAnalyticsModel; the
     * field at the top of the activity uses it as the base of its recorder.
     */
    class ActivityAnalyticsRecorder(
        activity: Activity, rootGraphInternal: () -> Any?
    ) : ActivityAnalyticsModel(activity, rootGraphInternal)

}
