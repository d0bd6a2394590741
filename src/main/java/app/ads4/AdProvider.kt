/*
 * Declares the interface for building banner ad views: a flag for whether ads are on, and two
 * factory methods, regular and compact, each taking a context and an ad source.
 */
package app.ads4

import android.content.Context

import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.lib.ads.AdSource

/**
 * Creates banner ad views.
 */
interface AdProvider
{
    val isEnabled: Boolean

    fun createBannerAdView(context: Context, source: AdSource): CytadexBannerAdView

    fun createCompactBannerAdView(context: Context, source: AdSource): CytadexBannerAdView
}
