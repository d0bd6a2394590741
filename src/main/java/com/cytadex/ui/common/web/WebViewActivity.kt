package com.cytadex.ui.common.web

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import analytics.LifecycleAnalyticsTracker
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.components.CytadexComponentActivity
import analytics.ui.DarkModeConfigs
import androidx.activity.SystemBarStyle
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import logging.Logger
import analytics.flow2.AnalyticsRecorderProvider
import app.web.WebViewAnalyticsAttributes
import app.web.WebViewContent
import app.web.WebViewFragment
import app.web.getUrlFromIntent

/**
 * Shows the url of its intent in a web view.
 */
class WebViewActivity : CytadexComponentActivity(), AnalyticsRecorderProvider {
    override val statusBarStyle: SystemBarStyle
        get() = DarkModeConfigs.darkModeConfig

    override val analyticsRecorder: LifecycleAnalyticsTracker =
        createAnalyticsRecorder(WebViewAnalyticsAttributes(this) { AnalyticsFlowKey.WEB_VIEW_ACTIVITY })

    val webViewState: MutableState<WebViewFragment?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUrl(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later reads of `intent` return this intent, not the one that first started the
        // activity.
        setIntent(intent)
        showUrl(intent)
    }

    /**
     * Shows the url of the given intent, or finishes when there is none.
     */
    fun showUrl(intent: Intent?) {
        // A null intent or a null url finishes the activity rather than showing an empty page.
        val url: String? = intent?.let { getUrlFromIntent(it) }
        if (intent == null || url == null) {
            finish()
            return
        }

        // Title from the uri query, else from the intent extras
        var title = intent.data?.getQueryParameter("t")
        // isEmpty covers both a missing and an empty "t" query value, so either falls back to the
        // extra.
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("t")
        }

        Logger.log("WebViewActivity", "onNewUrl: title=$title, url=$url")

        // Replaces the whole content on every call, so each new intent rebuilds the screen.
        setCytadexContent { WebViewContent(webViewState, url, title) }
    }

    override fun onBackPressed() {
        val webView = webViewState.value?.webView
        // Back walks the web history first; the activity only handles it when there is no page to
        // return to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val webViewFragment = webViewState.value
        // Returning true consumes the Back key, so the default handling does not run for this
        // press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewFragment != null) {
            webViewFragment.webView?.let { webView ->
                if (webView.canGoBack()) { // ask if back stack can be resolved by the webView
                    webView.goBack()
                    return true
                }
            }
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
