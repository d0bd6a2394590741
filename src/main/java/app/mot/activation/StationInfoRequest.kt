/*
 * Builds the station info request from the user's position and sends it to the secured app server
 * path. The reply is parsed by StationInfoResponseParser. The init block fills an
 * MVPTBGetStationInfoRequest with location, transit type, optional origin stop, Wi-Fi scans,
 * accuracy, location age and retry counter. It then hands the request to RequestBase through
 * thriftRequest.
 */
package app.mot.activation

import android.location.Location
import com.cytadex.app.R
import com.cytadex.app.request.ProtocolConverter
import app.request.RequestBase
import app.util3.LocationUtils
import app.util3.NetworkUtils
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import com.cytadex.transit.TransitReportTypes
import com.cytadex.transit.TransitType
import com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfoRequest
import java.util.concurrent.TimeUnit

class StationInfoRequest(
    context: RequestContext,
    val userLocation: Location,
    transitType: TransitType,
    originStopId: ServerId?,
    retryCounter: Int,
    val requestIndex: Int
) : RequestBase<StationInfoRequest, StationInfoResponseParser, MVPTBGetStationInfoRequest>(
    context, R.string.server_path_app_server_secured_url,
    R.string.api_path_get_station_info, true, StationInfoResponseParser::class.java
) {
    init {
        val latLon = LatLonE6.fromLocation(userLocation)
        val stationInfoRequest = MVPTBGetStationInfoRequest(ProtocolConverter.toMvLatLon(latLon), TransitReportTypes.toMvTransitType(transitType))
        // The origin stop is optional, and the field is marked set only when an id exists, so a
        // null origin leaves the field absent from the request.
        if (originStopId != null) {
            stationInfoRequest.originStopId = originStopId.id
            stationInfoRequest.markOriginStopIdSet()
        }
        // When getWifiScanResults returns null, wifiScanResults is left untouched rather than set
        // to an empty list.
        NetworkUtils.getWifiScanResults(context.context)?.map {
            ProtocolConverter.toMvWifiScanResult(it)
        }?.let {
            stationInfoRequest.wifiScanResults = it
        }
        // The float accuracy is truncated toward zero, so 12.9 m is sent as 12.
        stationInfoRequest.userLocationAccuracyMeters = userLocation.accuracy.toInt()
        stationInfoRequest.markUserLocationAccuracyMetersSet()
        // Conversion truncates too: a fix 2999 ms old is reported as 2 seconds.
        stationInfoRequest.userLocationAgeSeconds = TimeUnit.MILLISECONDS.toSeconds(LocationUtils.getLocationAge(userLocation)).toInt()
        stationInfoRequest.markUserLocationAgeSecondsSet()
        stationInfoRequest.retryCounter = retryCounter
        stationInfoRequest.markRetryCounterSet()

        // Assigned last, after every field and its set flag are filled in.
        thriftRequest = stationInfoRequest
    }
}
