/*
 * Shows an HTML interstitial full-screen in a WebView and turns the page's navigations into ad
 * events. onCreate reads the parceled ad, stores it and loads its HTML. The WebViewClient then
 * intercepts navigations: a URL containing the creative's redirectUrl reports close and finishes
 * the screen, while a tapped link records a click and opens outside the app.
 */
package com.cytadex.ads.interstitial.html

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowInsetsControllerCompat
import app.resource.LayoutIds
import app.resource.ViewIds
import com.cytadex.ads.AdListener
import com.cytadex.ads.HtmlInterstitialAd
import com.cytadex.ads.interstitial.InterstitialActivity

public class HtmlInterstitialActivity : InterstitialActivity() {

    /**
     * This is set in onCreate before the page loads, so the WebViewClient callbacks can always
     * read it.
     */
    private lateinit var interstitialAd: HtmlInterstitialAd

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.html_interstitial_activity)

        // support full-screen mode
        run {
            val window = window
            val decorView = window.decorView
            WindowInsetsControllerCompat(window, decorView).hide(519)
        }

        // setup webView in the layout
        val interstitialAd = intent.getParcelableExtra<HtmlInterstitialAd>("interstitialAd")
            ?: throw IllegalStateException("Did you use HtmlInterstitialActivity.createStartIntent(...)?")
        this.interstitialAd = interstitialAd
        requireViewById<WebView>(ViewIds.webView).apply {
            webChromeClient = WebChromeClient()
            // The activity qualifier is needed because inside apply a bare webViewClient names the
            // WebView's own property. The activity's client already exists here, since property
            // initializers run at construction, before onCreate.
            webViewClient = this@HtmlInterstitialActivity.webViewClient
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadDataWithBaseURL(null, interstitialAd.creative.html, "text/html", null, null)
        }
    }

    /**
     * Every branch returns true, so the WebView itself never follows a link.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest,
        ): Boolean {
            // handle close
            val uri: Uri = request.url
            val url = uri.toString()
            val ad = interstitialAd
            // This is a substring test, so a URL that contains redirectUrl with extra query
            // parameters appended still counts as closing.
            if (ad.creative.redirectUrl in url) {
                session?.run {
                    if (events.add("close")) {
                        AdListener.notifyEvent(context, placementId, "close")
                    }
                }
                // Returning true after finish keeps the WebView from loading the close URL.
                finish()
                return true
            } else {
                // Only a navigation the user started by a tap counts as a click.
                if (!request.hasGesture()) return true
                // The click is tracked before the link opens, so it counts even if no app can
                // handle the URL.
                session?.trackClick()
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivity(intent) // Open the link outside the app.
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this URL.
                }
                return true
            }
        }
    }
}
