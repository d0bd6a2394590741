/*
 * Handles each paid-ad callback from the Google Mobile Ads SDK by reporting the revenue in several
 * ways. It adds the value, converted to currency units, to the tracked ad session. It forwards the
 * revenue to AppsFlyer tagged with the ad unit and type, and writes a log line. It then sends an
 * ads-flow analytics event carrying the raw micros, precision label, consent provider, session id
 * and A/B variable. The constructor values identify the ad in every report.
 */
package app.ads

import appsflyer.AppsFlyerManager
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import com.cytadex.app.cmp.CmpManager
import logging.Logger

class AdPaidEventListener(
    val application: CytadexApplication<*, *, *>,
    val isTestDevice: Boolean,
    val adUnitIdKey: String,
    val adUnitId: String,
    val adId: String,
    val mediationName: String?
) : OnPaidEventListener {
    /**
     * Order matters here. The session is updated before the AppsFlyer lookup, so if that lookup
     * throws, the session keeps the value but the log line and analytics event are never sent.
     */
    override fun onPaidEvent(value: AdValue) {
        val adManager = AdManager.getInstance()
        val sessionId = adManager.getSessionId()
        val abTesting = adManager.getAbTestingVariable()

        // Maps the SDK precision constant to a lowercase label; any value not listed falls back to
        // unknown.
        val accuracy =
            when (value.precisionType) {
                AdValue.PrecisionType.UNKNOWN -> "unknown"
                AdValue.PrecisionType.ESTIMATED -> "estimated"
                AdValue.PrecisionType.PUBLISHER_PROVIDED -> "publisher_provided"
                AdValue.PrecisionType.PRECISE -> "precise"
                else -> "unknown"
            }
        val adMicros = value.valueMicros
        val currencyCode = value.currencyCode

        // Add the paid value to the current ad interaction
        AdInteractionTracker.adInteraction?.apply {
            // Micros are divided by one million, so 2_500 micros adds 0.0025. The value
            // accumulates across paid events, while the currency code is overwritten by the latest
            // one.
            this.adValue += value.valueMicros / 1_000_000.0
            this.adValueCurrencyCode = value.currencyCode
        }

        // Log to AppsFlyer
        val revenueCurrencyCode = value.currencyCode
        val revenue = value.valueMicros / 1_000_000.0
        // A null mediation name is reported to AppsFlyer as Unknown, while the log line and
        // analytics event keep the null.
        val monetizationNetwork = mediationName ?: "Unknown"
        // Throws IllegalStateException when AppsFlyerManager has no instance yet, which ends this
        // callback.
        val appsFlyerManager =
            AppsFlyerManager.instance ?: throw IllegalStateException("you must call initialize first")
        // Revenue goes to AppsFlyer only when startTime is zero or more; a negative startTime
        // leads to a log line and nothing is sent.
        if (appsFlyerManager.startTime >= 0L) {
            val revenueData = AFAdRevenueData(
                monetizationNetwork, MediationNetwork.GOOGLE_ADMOB, revenueCurrencyCode, revenue
            )
            AppsFlyerLib.getInstance().logAdRevenue(
                revenueData,
                mapOf(
                    "ad_unit" to adUnitId,
                    "ad_type" to adUnitIdKey
                )
            )
        } else {
            Logger.log("AppsFlyerManager", "logRevenue - AppsFlyer not started.")
        }

        Logger.log(
            "PaidEventListener",
            "onPaidEvent: adUnitIdKey=%s, valueMicros=%s, currencyCode=%s, accuracy=%s, mediationName=%s",
            adUnitIdKey, adMicros, currencyCode, accuracy, mediationName
        )

        AnalyticsRecorder.sendFlowEvents(
            application, AnalyticsFlowKey.ADS, false,
            with(AnalyticsEvent.Builder(AnalyticsEventKey.AD)) {
                putString(AnalyticsAttributeKey.TYPE, "ad_revenue")
                putBoolean(AnalyticsAttributeKey.IS_TEST_DEVICE, isTestDevice)
                putString(AnalyticsAttributeKey.ID, adId)
                putString(AnalyticsAttributeKey.AD_ID, adUnitId)
                putString(AnalyticsAttributeKey.AD_ID_KEY, adUnitIdKey)
                // BALANCE carries the unconverted micros, unlike the currency-unit revenue used
                // above.
                putLong(AnalyticsAttributeKey.BALANCE, adMicros)
                putString(AnalyticsAttributeKey.CURRENCY_CODE, currencyCode)
                putString(AnalyticsAttributeKey.ACCURACY, accuracy)
                putString(AnalyticsAttributeKey.CMP_PROVIDER, CmpManager.get().getConfig().provider.analyticType)
                // The optional puts accept null for the mediation name, session id and A/B values;
                // abTesting.first is the variable name and second is its value.
                putOptionalString(AnalyticsAttributeKey.PROVIDER, mediationName)
                putOptionalString(AnalyticsAttributeKey.SESSION_ID, sessionId)
                putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_NAME, abTesting.first)
                putOptionalString(AnalyticsAttributeKey.AB_TESTING_VARIABLE_VALUE, abTesting.second)
                build()
            }
        )
    }
}
