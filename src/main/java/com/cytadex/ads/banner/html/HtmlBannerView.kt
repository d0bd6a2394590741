/*
 * Renders an HTML banner in a WebView inflated from a layout. The constructor sets the WebView up
 * so that scripts and DOM storage run and links the user taps open in an external app. Each such
 * tap records a click through the tracker that the base class sets. renderAd then sizes the view
 * to the ad and loads its markup.
 */
package com.cytadex.ads.banner.html

import ads.R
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
import com.cytadex.ads.HtmlBannerAd
import com.cytadex.ads.banner.BannerAdView
import com.cytadex.commons.utils.UiUtils

@SuppressLint("SetJavaScriptEnabled")
internal class HtmlBannerView : BannerAdView<HtmlBannerAd> {

    private val webView: WebView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
    
    init {
        LayoutInflater.from(context).inflate(R.layout.html_banner_view, this, true)
        webView = findViewById(R.id.webView)

        // Links clicked inside the ad open in an external app; navigations not started by the user are ignored
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Returning true cancels the load in the WebView, so navigations without a user
                // gesture do nothing and count no click.
                if (!request.hasGesture()) return true
                // The click is recorded before the intent is started, so it counts even when no
                // app handles the URL.
                tracker?.trackClick()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this URL.
                }
                return true
            }
        }

        webView.let {
            it.webChromeClient = WebChromeClient()
            it.webViewClient = webViewClient
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }


    override fun renderAd(bannerAd: HtmlBannerAd) {
        val bannerAdCreativeHtml = bannerAd.bannerCreativeHtml
        val adSize = bannerAdCreativeHtml.adSize
        // Sets this view's own layout params to the ad's width and height, each passed through
        // UiUtils.dpToPx and cut to whole pixels by toInt.
        layoutParams = ConstraintLayout.LayoutParams(
            UiUtils.dpToPx(context, adSize.width).toInt(),
            UiUtils.dpToPx(context, adSize.height).toInt()
        )
        val html = bannerAdCreativeHtml.html
        // A null base URL makes the WebView treat the page as about:blank, so relative links in
        // the markup have no page address to resolve against.
        webView.loadDataWithBaseURL(
            /* baseUrl = */ null,
            /* data = */ html,  // the HTML source content
            /* mimeType = */ "text/html",
            /* encoding = */ null,
            /* historyUrl = */ null
        )
    }
}
