/*
 * Preloads and hands out app open ads through the Google Mobile Ads AppOpenAdPreloader. preload
 * builds a PreloadConfiguration with the requested buffer size and optional request, and starts
 * the preloader with an AdsPreloadCallback bound to that same configuration. fetchAd later checks
 * availability, polls one ad and wraps it in an AppOpenAdUnit with a fresh request ID and a
 * paid-event listener, returning null when nothing is buffered or the poll yields no ad.
 */
package app.ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPreloader
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.cytadex.app.CytadexAppApplication
import app.ads.AdPaidEventListener
import ads.unit.AdUnit
import ads.unit.AppOpenAdUnit
import logging.Logger
import java.util.UUID

class AppOpenFetcher : AdPreloader<AppOpenAd, AppOpenAdUnit> {

    override fun preload(
        application: CytadexAppApplication,
        adUnitId: String,
        bufferSize: Int,
        request: AdManagerAdRequest?
    ) {
        PreloadConfiguration.Builder(adUnitId).setBufferSize(bufferSize).apply {
            // Only a non-null request is set on the builder.
            request?.let { setAdRequest(it) }
        }.build()
            .also {
                AppOpenAdPreloader.start(adUnitId, it, AdsPreloadCallback(application, it))
            }
    }

    override fun fetchAd(
        application: CytadexAppApplication,
        adUnitIdKey: String,
        adUnitId: String
    ): AdUnit<AppOpenAd>? {

        if (!AppOpenAdPreloader.isAdAvailable(adUnitId)) {
            Logger.debug("AppOpenPreloadFetcher", "Ad is not available: adUnitId=" + adUnitId)
            return null
        }
        // The null check below covers a poll that returns no ad even though availability was
        // reported just before.
        val ad = AppOpenAdPreloader.pollAd(adUnitId)
        if (ad != null) {
            val request = AdRequest.Builder().build()
            val testAdRequest = request.isTestDevice(application)
            val adNetworkConfigId: String = "google_preload"
            val adNetworkAdId: String = adUnitId
            // Each fetched ad gets a new random ID, shared by the ad unit and its paid-event
            // listener.
            val adRequestId: String = UUID.randomUUID().toString()
            val adUnit = AppOpenAdUnit(
                testAdRequest,
                adNetworkConfigId,
                adUnitId,
                adRequestId,
                ad
            )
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
        Logger.debug("AppOpenPreloadFetcher", "Failed to poll ad: adUnitId=" + adUnitId)
        return null


    }
}
