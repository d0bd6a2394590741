/*
 * Contract for starting a taxi ride from params with analytics tracking, returning a boolean.
 */
package taxi.launcher

import analytics.LifecycleAnalyticsTracker
import android.content.Context

interface TaxiLauncher {
    fun launch(context: Context, analyticsRecorder: LifecycleAnalyticsTracker, params: TaxiLauncherParams): Boolean
}
