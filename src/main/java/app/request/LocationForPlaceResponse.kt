/*
 * Turns a place lookup reply into a LocationDescriptor. The id, name, subtitles and image come
 * from the SearchRequest the request carried; only the coordinates come from the server.
 */
package app.request

import app.util3.StringUtils2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import com.telmezo.cytadex.protocol.search.MVLocationByPlaceResponse

class LocationForPlaceResponse :
    ThriftRequest<LocationForPlaceRequest, LocationForPlaceResponse, MVLocationByPlaceResponse>(MVLocationByPlaceResponse::class.java) {

    /**
     * Stays null until onResponse has run for a reply that was read successfully.
     */
    var location: LocationDescriptor? = null

    override fun onResponse(request: LocationForPlaceRequest, response: MVLocationByPlaceResponse) {
        val searchLocation = request.searchLocation
        val placeId = searchLocation.id
        val placeName = StringUtils2.asString(searchLocation.title)
        val lines = searchLocation.subtitles
        // The server's latitude and longitude are passed to LatLonE6 as they are, with no scaling.
        val latLon = LatLonE6(response.location.latitude, response.location.longitude)
        val image = searchLocation.image
        location = LocationDescriptor(LocationDescriptor.LocationType.COORDINATE, LocationDescriptor.SourceType.EXTERNAL,
            null, placeId, placeName, lines, latLon, null, image, null)
    }
}
