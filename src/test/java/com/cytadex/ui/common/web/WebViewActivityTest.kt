/*
 * Robolectric tests of WebViewActivity. With a url extra, the activity's web view state holds,
 * once the main looper is idle, a web view whose shadow records the loaded url. Without extras the
 * activity finishes during setup. The web view client takes over a mailto link, returning true,
 * and starts an activity whose intent carries the link's cc address as an EXTRA_CC array.
 */
package com.cytadex.ui.common.web

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web screen shows the url of its intent in its web page fragment; without a url it closes. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun theUrlExtraLoadsInTheWebPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "https://example.org/terms")
            .putExtra("t", "Terms")

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Runs the main-looper tasks queued during setup, which must complete before webViewState
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.webViewState.value!!.webView!!
        assertEquals("https://example.org/terms", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun noUrlClosesTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // No looper idle is needed: the activity is already finishing when setup returns.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMailLinkKeepsItsCcRecipient() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "https://example.org/terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.webViewState.value!!.webView!!

        // Returning true means the web view does not load the link itself; the client handles it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "mailto:help@example.org?cc=team@example.org"))

        // The mail intent is read from the application's shadow, where the client's start is
        // recorded.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertArrayEquals(arrayOf("team@example.org"), mail.getStringArrayExtra(Intent.EXTRA_CC))
    }
}
