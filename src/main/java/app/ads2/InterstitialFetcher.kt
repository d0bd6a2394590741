/*
 * Preloads and hands out interstitial ads through the Google Mobile Ads InterstitialAdPreloader.
 * preload starts the preloader for an ad unit with a configuration carrying the buffer size and,
 * when given, an ad request, and attaches an AdsPreloadCallback holding that configuration.
 * fetchAd checks availability, polls one ad and returns it as an InterstitialAdUnit whose paid
 * events are reported under the caller's ad unit key; it returns null when no ad can be taken.
 */
package app.ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.cytadex.app.CytadexAppApplication
import app.ads.AdPaidEventListener
import ads.unit.AdUnit
import ads.unit.InterstitialAdUnit
import logging.Logger
import java.util.UUID

class InterstitialFetcher : AdPreloader<InterstitialAd, InterstitialAdUnit> {
    override fun preload(
        application: CytadexAppApplication,
        adUnitId: String,
        bufferSize: Int,
        request: AdManagerAdRequest?
    ) {
        PreloadConfiguration.Builder(adUnitId).setBufferSize(bufferSize).apply {
            request?.let { setAdRequest(it) }
        }.build()
            .also {
                InterstitialAdPreloader.start(adUnitId, it, AdsPreloadCallback(application, it))
            }
    }

    override fun fetchAd(
        application: CytadexAppApplication,
        adUnitIdKey: String,
        adUnitId: String
    ): AdUnit<InterstitialAd>? {

        // Returns null without polling when the buffer for this ad unit is empty.
        if (!InterstitialAdPreloader.isAdAvailable(adUnitId)) {
            Logger.debug("InterstitialPreloadFetcher", "Ad is not available: adUnitId=" + adUnitId)
            return null
        }
        val ad = InterstitialAdPreloader.pollAd(adUnitId)
        if (ad != null) {
            val request = AdRequest.Builder().build()
            // Test-device status is read from a fresh default request, not from the request passed
            // to preload.
            val testAdRequest = request.isTestDevice(application)
            val adNetworkConfigId: String = "google_preload"
            val adNetworkAdId: String = adUnitId
            val adRequestId: String = UUID.randomUUID().toString()
            val adUnit = InterstitialAdUnit(
                testAdRequest,
                adNetworkConfigId,
                adUnitId,
                adRequestId,
                ad
            )
            // The listener receives adUnitIdKey as well as adUnitId, so paid events carry the
            // caller's key.
            adUnit.setPaidEventListener(
                AdPaidEventListener(
                    application,
                    testAdRequest,
                    adUnitIdKey,
                    adNetworkAdId,
                    adRequestId,
                    adUnit.adapterName
                )
            )
            return adUnit
        }
        Logger.debug("InterstitialPreloadFetcher", "Failed to poll ad: adUnitId=" + adUnitId)
        return null


    }
}
