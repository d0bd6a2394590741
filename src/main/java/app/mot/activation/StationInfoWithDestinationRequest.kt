/*
 * Builds the station info request for flows that also carry a destination stop, and the reply is
 * parsed by StationInfoWithDestinationResponseParser. It calls the same API path as
 * StationInfoRequest. Location and Wi-Fi fields are converted through AppDeepLinkConverter and the
 * transit type through toMVRouteType. Each optional field gets its set flag through
 * setXIsSet(true). The finished request is stored in thriftRequest for RequestBase.
 */
package app.mot.activation

import android.location.Location
import com.cytadex.app.R
import app.request.AppDeepLinkConverter
import app.request.RequestBase
import app.util3.LocationUtils
import app.util3.NetworkUtils
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.cytadex.transit.TransitType
import com.cytadex.transit.toMVRouteType
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoRequest
import java.util.concurrent.TimeUnit

class StationInfoWithDestinationRequest(
    context: RequestContext,
    val userLocation: Location,
    transitType: TransitType,
    originStopId: ServerId?,
    destinationStopId: ServerId?,
    retryCounter: Int,
    val requestIndex: Int
) : RequestBase<StationInfoWithDestinationRequest,
    StationInfoWithDestinationResponseParser,
    MVPTBGetStationInfoRequest>(
    context,
    R.string.server_path_app_server_secured_url,
    R.string.api_path_get_station_info, true, StationInfoWithDestinationResponseParser::class.java
) {
    init {
        val latLon = LatLonE6.fromLocation(userLocation)
        val stationInfoRequest = MVPTBGetStationInfoRequest(AppDeepLinkConverter.toMvLatLon(latLon), transitType.toMVRouteType())
        // Origin and destination are independent: either, both or neither may be sent. A null id
        // leaves its field unset.
        if (originStopId != null) {
            stationInfoRequest.originStopId = originStopId.value
            stationInfoRequest.setOriginStopIdIsSet(true)
        }
        if (destinationStopId != null) {
            stationInfoRequest.destinationStopId = destinationStopId.value
            stationInfoRequest.setDestinationStopIdIsSet(true)
        }
        // A null scan result leaves wifiScanResults unset; a non-null list, even an empty one, is
        // sent.
        NetworkUtils.getWifiScanResults(context.context)?.map {
            AppDeepLinkConverter.toMvWifiScanResult(it)
        }?.let {
            stationInfoRequest.wifiScanResults = it
        }
        // Meters are truncated toward zero, for example 7.8 m becomes 7.
        stationInfoRequest.userLocationAccuracyMeters = userLocation.accuracy.toInt()
        stationInfoRequest.setUserLocationAccuracyMetersIsSet(true)
        // Age is truncated to whole seconds, so 1500 ms becomes 1.
        stationInfoRequest.userLocationAgeSeconds = TimeUnit.MILLISECONDS.toSeconds(LocationUtils.getLocationAge(userLocation)).toInt()
        stationInfoRequest.setUserLocationAgeSecondsIsSet(true)
        stationInfoRequest.retryCounter = retryCounter
        stationInfoRequest.setRetryCounterIsSet(true)

        // Stored only after all fields and flags are set, since this is the object RequestBase
        // sends.
        thriftRequest = stationInfoRequest
    }
}
