package app.ads

import android.view.View
import android.widget.FrameLayout
import com.cytadex.app.R
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page's ads section: no ad loads, so its banner hides; no reward type is configured, so its reward cell stays hidden. */
@RunWith(RobolectricTestRunner::class)
class AdsSectionFragmentTest {

    @Test
    fun theHomePageAdsSectionHidesItsBannerAndRewardCellWithoutAnAd() {
        val activity = startHome().get()
        val section = homeSection<AdsSectionFragment>(activity, HomepageSections.ADS)
        val banner = section.requireView().requireViewById<CytadexBannerAdView>(R.id.ad_view)
        // The banner request fails on the main looper.
        waitFor { banner.visibility == View.GONE }

        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.requireViewById<FrameLayout>(R.id.ad).childCount)
        assertEquals(View.GONE, section.requireView().requireViewById<View>(R.id.rewarded_ad_button).visibility)
        assertEquals(View.GONE, section.requireView().requireViewById<View>(R.id.header).visibility)
    }
}
