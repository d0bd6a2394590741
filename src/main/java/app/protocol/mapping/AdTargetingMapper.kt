/*
 * Converts app ad targeting into its protocol form. The target point is copied as plain latitude
 * and longitude. The device location becomes a GPS record whose optional readings are copied only
 * when the Location reports having them.
 */
package app.protocol.mapping

import android.location.Location
import com.cytadex.ads.AdTargeting
import com.cytadex.commons.geo.LatLonE6
import com.telmezo.cytadex.protocol.common.MVGpsLocation
import com.telmezo.cytadex.protocol.common.MVLatLon
import com.telmezo.cytadex.protocol.directsales.MVAdTargeting

object AdTargetingMapper {

    @JvmStatic
    fun toProtocol(targeting: AdTargeting): MVAdTargeting {
        return MVAdTargeting().apply {
            userLocation = targeting.location?.toUserLocation()
            targeting.target?.let { targetLocation = MVLatLon(it.latitude, it.longitude) }
        }
    }

    private fun Location.toUserLocation(): MVGpsLocation? {
        // A null point from LatLonE6 means no user location is sent, so userLocation on the
        // protocol object stays null.
        val point = LatLonE6.fromLocation(this) ?: return null

        return MVGpsLocation(MVLatLon(point.latitude, point.longitude)).apply {
            timestamp = this@toUserLocation.time
            // Each value is paired with its is-set flag so the protocol record treats the field as
            // present; the timestamp is always set.
            setTimestampIsSet(true)

            if (hasAccuracy()) {
                accuracy = this@toUserLocation.accuracy
                setAccuracyIsSet(true)
            }

            if (hasBearing()) {
                bearing = this@toUserLocation.bearing
                setBearingIsSet(true)
            }

            if (hasSpeed()) {
                speed = this@toUserLocation.speed
                setSpeedIsSet(true)
            }

            if (hasAltitude()) {
                altitude = this@toUserLocation.altitude
                setAltitudeIsSet(true)
            }
        }
    }
}
