/*
 * Wraps a transit stop as a LegLocation, taking its location and name when the instance is
 * constructed.
 */
package com.cytadex.data.tripplan.model.leg

import com.cytadex.commons.geo.LatLonE6
import transit.metro.TransitStop

data class StopLegLocation(val stop: TransitStop, val type: LegLocation.Type?) : LegLocation {
    override val location: LatLonE6 = stop.location

    override val description: String = stop.name
}
