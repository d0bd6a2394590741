package com.cytadex.payment.account.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.payment.account.actions.model.WebStep
import paymentresources.R
import app.util.ActionWebChromeClient
import app.util.WebSettingsHelper

/**
 * A generic screen for steps where we want to show a web page inside a WebView.
 */
class WebStepFragment : PaymentAccountActionStepFragment() {
    override val selectedType: String
        get() = step.analyticKey
    override val title: String
        get() = step.title
    /**
     * Null until onViewCreated.
     */
    var webView: WebView? = null
        private set

    /**
     * Handles actions that come from JavaScript.
     */
    class JsBridge(val fragment: WebStepFragment) {
        /**
         * Send this message in the JavaScript in order to close the WebView.
         */
        @JavascriptInterface
        fun closeWebView() {
            // JavascriptInterface methods are called on a WebView background thread, so the page
            // and the step state are changed on the main thread; if the fragment has no activity,
            // the call is dropped.
            fragment.activity?.runOnUiThread( {
                fragment.webView?.let { it.loadUrl("about:blank") }
                fragment.updateIsCompleteStep(true)
            } )
        }
    }

    /**
     * The step with all of it's information.
     */
    private val stepLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Fails fast unless the arguments hold a WebStep under "webStep".
        arguments?.let { BundleExtensions.getTyped(it, "webStep", WebStep::class.java) }
            ?: throw IllegalStateException("Have you used ${WebStepFragment::class.java.simpleName} newInstance(...)?")
    }
    private val step: WebStep by stepLazy

    override fun onBackPressed(): Boolean {
        // Back first walks the page history and returns false only when there is none, leaving the
        // press to the caller.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_action_web_step_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.web_view)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)

        webView?.let { wv ->
            wv.webChromeClient = ActionWebChromeClient(this)
            wv.webViewClient = ActionWebViewClient(this, progressBar)
            // Required for the page to reach the "cytadex" bridge.
            wv.settings.javaScriptEnabled = true
            wv.settings.domStorageEnabled = true
            WebSettingsHelper.setup(wv.settings)

            // bridge to js
            wv.addJavascriptInterface(JsBridge(this), "cytadex")

            val step = step
            wv.loadUrl(step.url, step.additionalHeaders)
        }
    }
}
