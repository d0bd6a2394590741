/*
 * Converts an Android Location into the protocol's MVGpsLocation, passing latitude and longitude
 * in degrees through LatLonE6 into an MVLatLon and copying the fix time.
 */
package app.convert

import android.location.Location
import com.cytadex.commons.geo.LatLonE6
import com.telmezo.cytadex.protocol.common.MVGpsLocation
import com.telmezo.cytadex.protocol.common.MVLatLon

/**
 * A null location maps to null.
 */
fun Location?.toMVGpsLocation(): MVGpsLocation? {
    if (this == null) {
        return null
    }

    return MVGpsLocation(LatLonE6.fromDegrees(latitude, longitude).toMVLatLon()).apply {
        timestamp = time
        setTimestampIsSet(true)
        // Optional fields are set only when the Location reports them.
        if (hasAccuracy()) {
            // Inside apply a bare accuracy names the MVGpsLocation field, so the qualified this
            // reads the Location's value; bearing, speed and altitude do the same.
            accuracy = this@toMVGpsLocation.accuracy.toDouble()
            setAccuracyIsSet(true)
        }
        if (hasBearing()) {
            bearing = this@toMVGpsLocation.bearing.toDouble()
            setBearingIsSet(true)
        }
        if (hasSpeed()) {
            speed = this@toMVGpsLocation.speed.toDouble()
            setSpeedIsSet(true)
        }
        if (hasAltitude()) {
            altitude = this@toMVGpsLocation.altitude
            setAltitudeIsSet(true)
        }
    }
}

fun LatLonE6.toMVLatLon(): MVLatLon {
    return MVLatLon(latitudeE6, longitudeE6)
}
