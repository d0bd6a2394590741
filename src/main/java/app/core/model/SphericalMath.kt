package app.core.model

import com.cytadex.commons.geo.LatLonE6
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Great-circle headings and offsets on a sphere with the earth's mean radius (6371009 m, as
 * buildPolyline uses). Headings are in degrees clockwise from north, within [-180, 180).
 */
object SphericalMath {
    private const val EARTH_RADIUS = 6371009.0

    /** The initial heading of the great circle from [from] to [to]. */
    fun computeHeading(from: LatLonE6, to: LatLonE6): Double {
        val lat1 = from.latitudeRadians
        val lat2 = to.latitudeRadians
        val dLon = to.longitudeRadians - from.longitudeRadians
        val heading = Math.toDegrees(atan2(sin(dLon) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)))
        return (heading + 180.0).mod(360.0) - 180.0
    }

    /** The point [distance] meters from [from] along [heading]. */
    fun computeOffset(from: LatLonE6, distance: Double, heading: Double): LatLonE6 {
        val angle = distance / EARTH_RADIUS
        val bearing = Math.toRadians(heading)
        val lat1 = from.latitudeRadians
        val lon1 = from.longitudeRadians
        val lat2 = asin(sin(lat1) * cos(angle) + cos(lat1) * sin(angle) * cos(bearing))
        val lon2 = lon1 + atan2(sin(bearing) * sin(angle) * cos(lat1), cos(angle) - sin(lat1) * sin(lat2))
        return LatLonE6.fromDegrees(Math.toDegrees(lat2), Math.toDegrees(lon2))
    }
}
