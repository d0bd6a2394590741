/*
 * Shows an HTML map item ad in a WebView inflated into this layout and handles the page's link
 * navigations. When an ad is bound, onAdBound sizes the view from the creative's dp size and loads
 * its HTML. The WebViewClient then reads the ad and tracker that setDalviVik stored: a URL
 * containing the creative's redirectCloseUrl sends one "close" event per tracker, and any other
 * URL counts as a click and opens in an outside app.
 */
package com.cytadex.ads.mapitem.html

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import ads.R
import com.cytadex.ads.AdListener
import com.cytadex.ads.HtmlDalviVik
import com.cytadex.ads.mapitem.DalviVikView
import com.cytadex.commons.utils.UiUtils

/** The [ViewGroup] holding a map item html ad. */
@SuppressLint("SetJavaScriptEnabled")
class HtmlDalviVikView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : DalviVikView<HtmlDalviVik>(context, attrs, defStyle, defStyleRes) {

    private val webView: WebView

    init {
        LayoutInflater.from(context).inflate(R.layout.html_direct_ad_view, this, true)

        webView = findViewById<WebView>(R.id.webView).apply {
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    // Reads the view's mutable ad once, so the null checks below apply to a stable
                    // value.
                    val ad = ad
                    val redirectUrl = ad?.creative?.redirectCloseUrl
                    // A substring match, so the close URL with extra query parameters still counts
                    // as a close.
                    if (redirectUrl != null && request.url.toString().contains(redirectUrl)) {
                        // Report the close event only once per tracker
                        tracker?.let {
                            val sentEvents = it.sentEvents
                            if (!sentEvents.contains("close")) {
                                sentEvents.add("close")
                                AdListener.sendEvent(it.context, it.placementId, "close")
                            }
                        }
                        // Returning true keeps the WebView from loading the close URL itself.
                        return true
                    }

                    tracker?.onClick()
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an
                        // Activity.
                        context.startActivity(Intent(Intent.ACTION_VIEW, request.url).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this URL.
                    }
                    // The WebView stays on the ad page whether or not an app opened the link.
                    return true
                }
            }
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    override fun onAdBound(ad: HtmlDalviVik) {
        val creative = ad.creative

        // Replaces any layout params from XML, so the creative's size always decides the view's
        // size.
        layoutParams = ConstraintLayout.LayoutParams(
            UiUtils.dpToPixels(context, creative.adSize.width).toInt(),
            UiUtils.dpToPixels(context, creative.adSize.height).toInt()
        )

        val html = creative.html
        webView.loadDataWithBaseURL(null, html, "text/html", null, null)
    }
}
