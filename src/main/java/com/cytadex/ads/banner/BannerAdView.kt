/*
 * Base view for banner ads: setBannerAd stores the ad, creates a tracker for its placement and
 * asks the subclass to draw it via renderAd. Impressions are reported once per ad, either at once
 * if the view is already attached or later from onAttachedToWindow.
 */
package com.cytadex.ads.banner

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytadex.ads.BannerAd

abstract class BannerAdView<B : BannerAd> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var bannerAd: B? = null
        private set
    internal var tracker: BannerAdTracker? = null
    private var impressionTracked = false

    fun setBannerAd(newBannerAd: B) {
        // Setting an equal ad again does nothing, so it is neither tracked again nor rendered
        // again.
        if (newBannerAd == bannerAd) return

        bannerAd = newBannerAd
        tracker = BannerAdTracker(context, newBannerAd.placementId)
        impressionTracked = false

        // A detached view reports its impression later, from onAttachedToWindow, once per ad.
        if (isAttachedToWindow) {
            tracker?.trackImpression()
            impressionTracked = true
        }

        renderAd(newBannerAd)
    }

    abstract fun renderAd(bannerAd: B)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!impressionTracked && tracker != null) {
            tracker?.trackImpression()
            impressionTracked = true
        }
    } 
}
