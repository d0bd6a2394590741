/*
 * Hosts a WebView that fills its container. onCreateView builds the view. onViewCreated wires the
 * chrome and page clients, turns on JavaScript and DOM storage, adds a script bridge, and loads
 * the URL from the "WEB_VIEW_URL" argument. Resume and pause are forwarded to the WebView, and it
 * is destroyed together with the fragment's view.
 */
package app.web

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.cytadex.core.analytics.extension.lazyAnalyticsRecorder

class WebViewFragment : Fragment() {

    companion object {
        private val NO_OP_TASK = WebViewTask()
    }

    var webView: WebView? = null
    private val chromeClient = WebChromeDelegate(this)

    private val analyticsTracker = lazyAnalyticsRecorder()

    private val webClient = object : AppWebViewClient(
            this
    ){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AsyncTask.execute(NO_OP_TASK)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return WebView(inflater.context).apply {
            // Both values are -1, which is MATCH_PARENT for width and height.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view is not a WebView, the as? cast leaves webView null and all of the setup
        // below is skipped.
        this.webView = (view as? WebView)?.apply {

            webChromeClient = this@WebViewFragment.chromeClient
            webViewClient = this@WebViewFragment.webClient

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // Lets media play without a user gesture
                mediaPlaybackRequiresUserGesture = false
            }

            // Pages reach this object as "mobile", so calling mobile.closeWebView() from a script
            // finishes the host activity. Nothing happens if the fragment is no longer attached to
            // an activity.
            addJavascriptInterface(object {
                @JavascriptInterface
                @Suppress("UNUSED")
                fun closeWebView() {
                    activity?.finish()
                }
            }, "mobile")

            // Without this argument nothing is loaded and the page stays blank.
            arguments?.getString("WEB_VIEW_URL")?.let { loadUrl(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView, and the field is cleared so later
        // onResume and onPause calls skip it.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    private class WebViewTask : Runnable {
        override fun run() {
        }
    }

}
