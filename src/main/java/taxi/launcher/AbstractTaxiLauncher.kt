package taxi.launcher

import analytics.LifecycleAnalyticsTracker
import android.content.Context
import app.tod.route.TripResultCallback
import com.usebutton.sdk.Button
import com.usebutton.sdk.purchasepath.PurchasePathRequest

abstract class AbstractTaxiLauncher(
) : TaxiLauncher {

    /**
     * Final, so subclasses only supply the URL, provider id and package name.
     */
    final override fun launch(
        context: Context,
        analyticsRecorder: LifecycleAnalyticsTracker,
        params: TaxiLauncherParams
    ): Boolean {
        val url = buildUrl(params)
        val purchasePathRequest = PurchasePathRequest(url)
        Button.purchasePath()
            .fetch(
                purchasePathRequest,
                TripResultCallback(analyticsRecorder, context, this, params, 1)
            )

        // Returns true whatever the fetch outcome; results are reported only to
        // TripResultCallback.
        return true
    }

    abstract fun buildUrl(params: TaxiLauncherParams): String
    abstract fun getProviderId(): String
    abstract fun getPackageName(): String
}
