/*
 * Adapts a bicycle stop into a LegLocation, taking its location and name once, when the instance
 * is built.
 */
package com.cytadex.data.tripplan.model.leg

import com.cytadex.commons.geo.LatLonE6
import transit.metro.BicycleStop as BicycleStop2

data class BicycleStopLegLocation(val bicycleStop: BicycleStop2, val type: LegLocation.Type?) : LegLocation {
    override val location: LatLonE6 = bicycleStop.location

    override val description: String = bicycleStop.name
}
