package com.cytadex.feature.tripplan

import android.net.Uri
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.transit.LocationDescriptor

/** Turns locations and the links that open the trip plan screen into its locations and args. */
object TripPlanLocationMapper {

    fun mapToParamLocation(location: TripPlanLocation): TripPlanParamLocation = TripPlanParamLocation(
        coordinates = location.coordinates,
        locationSourceType = location.locationSourceType,
        locationType = location.locationType,
        metroId = location.entityId,
        description = location.description,
    )

    /** A place picked outside the trip plan (a map point, a favourite route's end), named by its title. */
    fun fromLocationDescriptor(descriptor: LocationDescriptor): TripPlanParamLocation =
        TripPlanParamLocation(descriptor.location, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, descriptor.title)

    /**
     * A geo: URI ("geo:lat,lon", or "geo:0,0?q=lat,lon(label)") asks for a trip from the current
     * location to its point, planned now and searched at once. A URI without coordinates throws
     * IllegalArgumentException.
     */
    fun fromGeoUri(uri: Uri): TripPlanArgs {
        // A geo: URI is opaque, so its query is read from the scheme-specific part.
        val schemeSpecificPart = uri.schemeSpecificPart
        val query = schemeSpecificPart.substringAfter('?', "").split('&')
            .firstOrNull { it.startsWith("q=") }?.removePrefix("q=")
        val queryPoint = query?.let { parseLatLon(it.substringBefore('(')) }
        val point = queryPoint
            ?: parseLatLon(schemeSpecificPart.substringBefore('?').substringBefore(';'))
            ?: throw IllegalArgumentException("No coordinates in $uri")
        val label = query?.takeIf { queryPoint != null && '(' in it }?.substringAfter('(')?.substringBefore(')')
        val destination = TripPlanParamLocation(point, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, label)
        val origin = TripPlanParamLocation(null, LocationSourceType.EXTERNAL, LocationType.CURRENT, null, null)
        return TripPlanArgs(origin, destination, null, TripPlanTime.now(), true)
    }

    /**
     * The app's own trip plan link carries its places as query parameters: "origin" and
     * "destination" as "lat,lon" in degrees (the form LatLonE6.toQueryParameter writes), labelled
     * by "origin_name" and "destination_name". The sources name no more of it, so these names are
     * chosen. A link without an origin plans from the current location; one with a destination
     * is planned now and searched at once.
     */
    fun fromUri(uri: Uri): TripPlanArgs {
        val origin = uri.getQueryParameter("origin")?.let { parseLatLon(it) }
            ?.let { TripPlanParamLocation(it, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, uri.getQueryParameter("origin_name")) }
        val destination = uri.getQueryParameter("destination")?.let { parseLatLon(it) }
            ?.let { TripPlanParamLocation(it, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, uri.getQueryParameter("destination_name")) }
        return TripPlanArgs(origin, destination, null, TripPlanTime.now(), destination != null)
    }

    /** "lat,lon" in degrees; null when it is not two numbers or is 0,0 (no point given). */
    private fun parseLatLon(text: String): LatLonE6? {
        val parts = text.split(',')
        if (parts.size != 2) return null
        val lat = parts[0].trim().toDoubleOrNull() ?: return null
        val lon = parts[1].trim().toDoubleOrNull() ?: return null
        if (lat == 0.0 && lon == 0.0) return null
        return LatLonE6.fromDegrees(lat, lon)
    }
}
