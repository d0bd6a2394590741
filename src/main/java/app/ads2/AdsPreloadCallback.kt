/*
 * Receives preload lifecycle events from the Google Mobile Ads preloader and reports each one as
 * an analytics event in the ADS flow, tagged with the ad unit ID and the buffer size of the stored
 * configuration. Failures also carry the error code, domain and message. When an ad becomes
 * available, a preload task for that ad unit is queued on the computation executor as well. Each
 * instance holds the configuration passed at construction, so the buffer size it reports is the
 * one that configuration was built with.
 */
package app.ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.preload.PreloadCallbackV2
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import app.ads.AdManager
import app.analytics2.AnalyticsEvent
import logging.Logger

class AdsPreloadCallback : PreloadCallbackV2 {

    val application: CytadexApplication<*, *, *>;
    val preloadConfig: PreloadConfiguration;

    constructor(
        application: CytadexApplication<*, *, *>,
        preloadConfig: PreloadConfiguration
    ) : super() {
        this.application = application;
        this.preloadConfig = preloadConfig;
    }


    override fun onAdFailedToPreload(adUnitId: String, adError: AdError) {
        Logger.debug(
            "AdsPreloadCallback",
            "onAdFailedToPreload: adUnitId=" + adUnitId + ", adError=" + adError
        );
        // The app context wrapper is cast to AppContextWrapper to reach its analytics recorder;
        // any other wrapper type makes this cast throw ClassCastException.
        val analyticsRecorder = (this.application.getAppContextWrapper() as AppContextWrapper).analyticsRecorder
        analyticsRecorder.reportEvents(
            this.application,
            AnalyticsFlowKey.ADS,
            false,
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.AD_FAILED).apply {
                putString(AnalyticsAttributeKey.AD_ID, adUnitId)
                putInt(AnalyticsAttributeKey.BUFFER_SIZE, preloadConfig.getBufferSize())
                putInt(
                    AnalyticsAttributeKey.ERROR_CODE,
                    adError.getCode()
                )
                putString(AnalyticsAttributeKey.ERROR_TYPE, adError.getDomain())
                putString(
                    AnalyticsAttributeKey.ERROR_MESSAGE,
                    adError.getMessage()
                )
            }.build()
        );
    }

    override fun onAdPreloaded(adUnitId: String, info: ResponseInfo?) {
        Logger.debug("AdsPreloadCallback", "onAdsAvailable: adUnitId=" + adUnitId);
        val analyticsRecorder = (this.application.getAppContextWrapper() as AppContextWrapper).analyticsRecorder
        analyticsRecorder.reportEvents(
            this.application,
            AnalyticsFlowKey.ADS,
            false,
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.AD_AVAILABLE).apply {
                putString(AnalyticsAttributeKey.AD_ID, adUnitId)
                putInt(AnalyticsAttributeKey.BUFFER_SIZE, preloadConfig.getBufferSize())
            }.build()
        );
        // Runs after the analytics report and hands AdManager.PreloadTask for this ad unit to the
        // computation executor instead of running it inside the callback.
        CytadexExecutors.COMPUTATION.execute(AdManager.PreloadTask(adUnitId));
    }


    /**
     * Reported when the preloader has no ads left for this ad unit; unlike onAdPreloaded, no
     * preload task is queued here.
     */
    override fun onAdsExhausted(adUnitId: String) {
        Logger.debug("AdsPreloadCallback", "onAdsExhausted: adUnitId=" + adUnitId);
        val analyticsRecorder = (this.application.getAppContextWrapper() as AppContextWrapper).analyticsRecorder
        analyticsRecorder.reportEvents(
            this.application,
            AnalyticsFlowKey.ADS,
            false,
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.AD_EXHAUSTED).apply {
                putString(AnalyticsAttributeKey.AD_ID, adUnitId)
                putInt(AnalyticsAttributeKey.BUFFER_SIZE, preloadConfig.getBufferSize())
            }.build()
        );
    }
}
