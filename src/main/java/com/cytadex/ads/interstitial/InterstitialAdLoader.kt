/*
 * Fetches an interstitial ad by executing a load request built from the caller's request, then
 * wraps HTML ads in an intent for HtmlInterstitialActivity. Errors from execute propagate to the
 * caller.
 */
package com.cytadex.ads.interstitial

import android.content.Context
import android.content.Intent
import app.ads3.InterstitialAdLoadRequest
import com.cytadex.ads.HtmlInterstitialAd
import com.cytadex.ads.InterstitialAd
import com.cytadex.ads.interstitial.html.HtmlInterstitialActivity
import com.cytadex.commons.request.execute

public object InterstitialAdLoader {

    public suspend fun loadAd(context: Context, request: InterstitialAdRequest): InterstitialAd {
        val request1 = InterstitialAdLoadRequest(context, request)
        val response = request1.execute()
        return response.interstitial
    }

    public suspend fun loadAdIntent(context: Context, request: InterstitialAdRequest): Intent? {
        return when (val ad = loadAd(context, request)) {
            is HtmlInterstitialAd -> Intent(context, HtmlInterstitialActivity::class.java).apply {
                // These keys must match the extras InterstitialActivity and
                // HtmlInterstitialActivity read in onCreate, or those screens throw
                // IllegalStateException.
                putExtra("placementId", ad.placementId)
                putExtra("interstitialAd", ad)
            }
        }
    }
}
