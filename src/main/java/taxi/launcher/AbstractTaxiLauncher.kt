/*
 * Gives taxi launchers a fixed launch flow. The subclass builds a URL, the Button SDK fetches a
 * purchase path for it asynchronously, and the callback records a response analytics event, then
 * starts the path if one came back. Subclasses supply only the URL, the provider id and the app
 * package name.
 */
package taxi.launcher

import analytics.LifecycleAnalyticsTracker
import android.content.Context
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.util.LocaleUtils
import com.usebutton.sdk.Button
import com.usebutton.sdk.purchasepath.PurchasePathRequest

abstract class AbstractTaxiLauncher(
) : TaxiLauncher {

    final override fun launch(
        context: Context,
        analyticsRecorder: LifecycleAnalyticsTracker,
        params: TaxiLauncherParams
    ): Boolean {
        val url = buildUrl(params)
        val purchasePathRequest = PurchasePathRequest(url)
        // The callback's second argument is ignored, and success is judged only by whether
        // purchasePath is non-null.
        Button.purchasePath()
            .fetch(purchasePathRequest) { purchasePath, _ ->
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE)
                    .withString(AnalyticsAttributeKey.TYPE, getProviderId())
                    .withString(AnalyticsAttributeKey.PROVIDER, params.providerAnalytic)
                    .withBoolean(AnalyticsAttributeKey.SUCCESS, purchasePath != null)
                    .withBoolean(AnalyticsAttributeKey.TAXI_APP_INSTALLED, LocaleUtils.isAppInstalled(context, getPackageName()))
                    .withOptionalString(AnalyticsAttributeKey.ITINERARY_GUID, params.itineraryGuid)
                    .build()
                analyticsRecorder.onEvent(event)
                // The event is sent before this line, and only a non-null path is started. A
                // failed fetch therefore logs success=false and opens nothing.
                purchasePath?.start(context)
            }

        // Returns true whatever the fetch outcome; results are reported only to the listener.
        return true
    }

    abstract fun buildUrl(params: TaxiLauncherParams): String
    abstract fun getProviderId(): String
    abstract fun getPackageName(): String
}
