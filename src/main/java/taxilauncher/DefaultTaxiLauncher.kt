package taxilauncher

import analytics.LifecycleAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util3.ActivityLauncher
import com.cytadex.core.common.util.LocaleUtils
import taxi.launcher.TaxiLauncher
import taxi.launcher.TaxiLauncherParams

/**
 * Opens the provider's app through its deep link, with the deep link parameter added when there is
 * one. Returns false when the app is not installed or does not take the link, so the caller can
 * offer the download instead.
 */
object DefaultTaxiLauncher : TaxiLauncher {
    override fun launch(
        context: Context,
        analyticsRecorder: LifecycleAnalyticsTracker,
        params: TaxiLauncherParams
    ): Boolean {
        if (!LocaleUtils.isAppInstalled(context, params.applicationId)) return false
        val uri = Uri.parse(params.deepLink).buildUpon().apply {
            params.deepLinkParameters?.let { appendQueryParameter(it.key, it.value) }
        }.build()
        return ActivityLauncher.startActivity(context, Intent(Intent.ACTION_VIEW, uri))
    }
}
