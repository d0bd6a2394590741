/*
 * Creates a banner through the default provider and shows it in an activity. The remove-ads button
 * starts visible; once pending main-looper work has run, the ad container holds no child and the
 * button is gone.
 */
package com.cytadex.app.ads

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.ads4.DefaultAdProvider
import com.cytadex.app.R
import com.cytadex.lib.ads.AdSource
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CytadexBannerAdViewTest {

    @Test
    fun bannerWithoutAdRemovesItsAdViewAndRemoveAdsButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val banner = DefaultAdProvider(MutableStateFlow(false)).createBannerAdView(activity, AdSource.SUGGESTED_ROUTES_BANNER)
        val removeAds = banner.requireViewById<Button>(R.id.remove_ads)
        assertEquals(View.VISIBLE, removeAds.visibility)

        activity.setContentView(banner)
        // Runs the work posted once the banner is attached.
        shadowOf(Looper.getMainLooper()).idle()

        // requireViewById throws if the id is absent, so both views must still exist after the ad
        // view is removed.
        assertEquals(0, banner.requireViewById<FrameLayout>(R.id.ad).childCount)
        assertEquals(View.GONE, removeAds.visibility)
    }
}
