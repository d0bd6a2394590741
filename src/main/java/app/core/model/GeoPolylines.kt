/*
 * Builds a curved polyline between two points. It picks a circle center beside the midpoint, then
 * samples an arc of 100 points around it. The endpoints are prepended and appended, giving 102
 * points in total.
 */
package app.core.model

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sqrt

fun buildPolyline(p1: LatLonE6, p2: LatLonE6): Polylon {
    val lat1 = Math.toRadians(p1.latitude)
    val lon1 = Math.toRadians(p1.longitude)
    val lat2 = Math.toRadians(p2.latitude)
    val lon2 = Math.toRadians(p2.longitude)

    // haversine distance on a sphere with the earth's mean radius
    val d1 = lat1 - lat2
    val d2 = lon1 - lon2
    val sinD1 = Math.sin(d1 * 0.5)
    val sinD2 = Math.sin(d2 * 0.5)
    val a = (sinD1 * sinD1 + cos(lat1) * cos(lat2) * (sinD2 * sinD2)).toDouble()
    // The result is in metres, since the radius is given in metres.
    val distance = 2 * asin(sqrt(a)) * 6371009.0
    val heading = SphericalMath.computeHeading(p1, p2)
    val mid = SphericalMath.computeOffset(p1, distance * 0.5, heading)

    //setup contraints
    val offset = 0.50
    val angleFrac = 0.25
    val numPoints = 100

    // The offset factors cancel, so offset_min is 0.375·distance and offset_max is 0.625·distance.
    // For a 1000 m gap, the center sits 375 m from the midpoint. Since √(500² + 375²) = 625, the
    // arc radius reaches both endpoints on a flat approximation.
    val offset_min = distance * (1 - angleFrac) * offset / (2 * offset)
    val offset_max = distance * (1 + angleFrac) * offset / (2 * offset)

    val center1 = SphericalMath.computeOffset(mid, offset_min, heading + 90)
    val start1 = SphericalMath.computeHeading(center1, p1)
    // The angular sweep from p1 to p2, in degrees, split into 100 steps.
    val step1 = (SphericalMath.computeHeading(center1, p2) - start1) / 100

    //direction of heading impacts by choice of center
    val center2 = SphericalMath.computeOffset(mid, offset_min, heading - 90)
    val start2 = SphericalMath.computeHeading(center2, p1)
    val step2 = (SphericalMath.computeHeading(center2, p2) - start2) / 100

    //find the section with lowest slope
    var center = center2
    var start = start2
    var step = step2
    // Picks the center with the smaller per-step sweep; on a tie, center1 wins.
    if (Math.abs(step1) <= Math.abs(step2)) {
        center = center1
        start = start1
        step = step2.let { step1 }
    }

    // points on the arc around the chosen center, from p1 towards p2
    val latLons = ArrayList<LatLonE6>(numPoints + 2)
    for (i in 0 until numPoints) {
        latLons.add(SphericalMath.computeOffset(center, offset_max, i * step + start))
    }
    // p1 goes in at index 0, ahead of the arc points, and p2 at the end. The list ends up with
    // numPoints + 2 points, matching its initial capacity.
    latLons.add(0, p1)
    latLons.add(p2)

    return Polylon(latLons, -1f, true)
}
