/*
 * Builds the https ride URL for this provider, adding pickup and destination coordinates as query
 * parameters when they are present. It also supplies the provider id and app package name used for
 * analytics.
 */
package taxi.launcher

import android.net.Uri

object LyftLauncher : AbstractTaxiLauncher() {
    override fun buildUrl(params: TaxiLauncherParams): String {
        val uriBuilder = Uri.Builder().apply {
            scheme("https")
            authority("www.lyft.com")
            appendPath("ride")
        }

        // Each endpoint is optional, and a null origin or destination just drops its pair of
        // parameters. With both null, the URL is only the bare ride path.
        params.origin?.let { origin ->
            uriBuilder.apply {
                appendQueryParameter("pickup[latitude]", origin.latitudeString())
                appendQueryParameter("pickup[longitude]", origin.longitudeString())
            }
        }
        params.destination?.let { dest ->
            uriBuilder.apply {
                appendQueryParameter("destination[latitude]", dest.latitudeString())
                appendQueryParameter("destination[longitude]", dest.longitudeString())
            }
        }
        return uriBuilder.build().toString()
    }

    override fun getProviderId(): String = "lyft"

    override fun getPackageName(): String = "me.lyft.android"
}
