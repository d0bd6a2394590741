/*
 * Loads a banner ad over the network and turns it into a ready view: loadAdView switches to the
 * main thread, fetches the ad through loadAd, then builds the view that matches the ad's type and
 * hands it the ad.
 */
package com.cytadex.ads.banner

import adloading.AdLoadRequest
import android.content.Context
import com.cytadex.ads.BannerAd
import com.cytadex.ads.HtmlBannerAd
import com.cytadex.ads.banner.html.HtmlBannerView
import com.cytadex.commons.request.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object BannerAdLoader {

    private suspend fun loadAd(context: Context, request: BannerAdRequest): BannerAd {
        return AdLoadRequest(context, request).execute().banner
    }

    suspend fun loadAdView(context: Context, request: BannerAdRequest): BannerAdView<*> {
        // The whole block runs on the main thread because the view is created inside it.
        return withContext(Dispatchers.Main) {
            val bannerAd = loadAd(context, request)
            when (bannerAd) {
                is HtmlBannerAd -> {
                    val htmlBannerView = HtmlBannerView(context)
                    htmlBannerView.setBannerAd(bannerAd)
                    htmlBannerView
                }
            }
        }
    }
}
