/*
 * Builds a LocationDescriptor from a place details reply in the same way LocationForPlaceResponse
 * does. The display fields and id come from the originating SearchRequest; only the latitude and
 * longitude come from the server.
 */
package app.request

import app.util3.StringUtils2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import com.telmezo.cytadex.protocol.search.MVPlaceDetailsResponse

class PlaceDetailsResponse :
    ThriftRequest<PlaceDetailsRequest, PlaceDetailsResponse, MVPlaceDetailsResponse>(MVPlaceDetailsResponse::class.java) {

    /**
     * Stays null until onResponse has run for a reply that was read successfully.
     */
    var location: LocationDescriptor? = null

    override fun onResponse(request: PlaceDetailsRequest, response: MVPlaceDetailsResponse) {
        val searchLocation = request.searchLocation
        val placeId = searchLocation.id
        val placeName = StringUtils2.asString(searchLocation.title)
        val lines = searchLocation.subtitles
        val latLon = LatLonE6(response.location.latitude, response.location.longitude)
        val image = searchLocation.image
        location = LocationDescriptor(LocationDescriptor.LocationType.COORDINATE, LocationDescriptor.SourceType.EXTERNAL,
            null, placeId, placeName, lines, latLon, null, image, null)
    }
}
