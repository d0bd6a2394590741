/*
 * Drives HtmlInterstitialActivity's WebViewClient directly with hand-built WebResourceRequests and
 * records the ad events broadcast through LocalBroadcastManager. Each test registers its receiver
 * before building the activity, so events sent during setup are captured too. The first test
 * expects a tapped creative link to start an activity carrying the link as data, and close
 * navigations to finish the activity. The second expects a navigation without a gesture to be
 * overridden yet open nothing and send no click.
 */
package com.cytadex.ads.interstitial.html

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resource.ViewIds
import com.cytadex.ads.AdListener
import com.cytadex.ads.HtmlInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The HTML interstitial: its creative shown, a link opened outside, the close link ends it. */
@RunWith(RobolectricTestRunner::class)
class HtmlInterstitialActivityTest {

    /**
     * Only the URL and the gesture flag vary; every request claims a main-frame GET with no
     * redirect and no headers.
     */
    private fun request(url: String, gesture: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aLinkOpensOutsideAndTheCloseLinkEndsTheAdOnce() {
        val application = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                events += intent.getStringExtra(AdListener.EXTRA_PLACEMENT_ID) + ":" + intent.getStringExtra(AdListener.EXTRA_EVENT)
            }
        }, IntentFilter(AdListener.ACTION_AD_EVENT))
        val ad = HtmlInterstitialAd("p1", InterstitialAdCreativeHtml("<a href='https://ad.example/x'>x</a>", "https://app.example/close"))
        val intent = Intent(application, HtmlInterstitialActivity::class.java)
            .putExtra("placementId", "p1").putExtra("interstitialAd", ad)
        val activity = Robolectric.buildActivity(HtmlInterstitialActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(ViewIds.webView)
        val client = shadowOf(webView).webViewClient

        // A true result keeps the web view from loading the URL itself; the next started activity
        // shows the link handed to another app instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://ad.example/x")))
        assertEquals("https://ad.example/x", shadowOf(activity).nextStartedActivity.dataString)
        // Two close navigations follow, one with a query appended, yet the expected events below
        // hold a single close, so the ad ends only once.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://app.example/close?done=1")))
        client.shouldOverrideUrlLoading(webView, request("https://app.example/close"))
        // LocalBroadcastManager delivers through the main looper, so idling it lets the broadcasts
        // and the finish run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // The list fixes both the order and the count: one event of each kind, all for placement
        // p1.
        assertEquals(listOf("p1:impression", "p1:open", "p1:click", "p1:close"), events)
    }

    @Test
    fun aNavigationTheCreativeStartsWithoutATapOpensNothing() {
        val application = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                events += intent.getStringExtra(AdListener.EXTRA_EVENT)!!
            }
        }, IntentFilter(AdListener.ACTION_AD_EVENT))
        val ad = HtmlInterstitialAd("p1", InterstitialAdCreativeHtml("<a href='https://ad.example/x'>x</a>", "https://app.example/close"))
        val intent = Intent(application, HtmlInterstitialActivity::class.java)
            .putExtra("placementId", "p1").putExtra("interstitialAd", ad)
        val activity = Robolectric.buildActivity(HtmlInterstitialActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(ViewIds.webView)

        // With the gesture flag false, as for a navigation the creative starts by script, the URL
        // is still overridden, so the web view does not follow it either.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://ad.example/x", gesture = false)))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(events.contains("click"))
    }
}
