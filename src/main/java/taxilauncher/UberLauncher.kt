package taxilauncher

import android.net.Uri
import taxi.launcher.AbstractTaxiLauncher
import taxi.launcher.TaxiLauncherParams

/** Uber's ride link with the pickup and drop-off that are known. */
object UberLauncher : AbstractTaxiLauncher() {
    override fun buildUrl(params: TaxiLauncherParams): String {
        val uriBuilder = Uri.Builder().apply {
            scheme("https")
            authority("m.uber.com")
            appendPath("ul")
            appendQueryParameter("action", "setPickup")
        }
        params.origin?.let { origin ->
            uriBuilder.appendQueryParameter("pickup[latitude]", origin.latitudeString())
            uriBuilder.appendQueryParameter("pickup[longitude]", origin.longitudeString())
        }
        params.destination?.let { dest ->
            uriBuilder.appendQueryParameter("dropoff[latitude]", dest.latitudeString())
            uriBuilder.appendQueryParameter("dropoff[longitude]", dest.longitudeString())
        }
        return uriBuilder.build().toString()
    }

    override fun getProviderId(): String = "uber"

    override fun getPackageName(): String = "com.ubercab"
}
