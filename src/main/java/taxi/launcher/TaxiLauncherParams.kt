/*
 * Immutable bundle of ride inputs passed to TaxiLauncher.launch. Coordinates, descriptions, link
 * parameters, itinerary id and popup config may be null, while applicationId, providerAnalytic and
 * both links are required.
 */
package taxi.launcher

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import util.KeyValuePair

data class TaxiLauncherParams(
    val applicationId: String,
    val origin: LatLonE6?,
    val originDescription: String?,
    val destination: LatLonE6?,
    val destinationDescription: String?,
    val providerAnalytic: String,
    val deepLink: String,
    val downloadUriLink: String,
    val deepLinkParameters: KeyValuePair<String, String>?,
    val itineraryGuid: String?,
    val popupConfig: TaxiPopupConfig?
)
