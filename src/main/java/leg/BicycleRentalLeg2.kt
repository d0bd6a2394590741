/*
 * Models a rented-bicycle leg whose timing and end points come from its route; the start and end
 * stations are taken from those end points when they are bicycle-stop locations. The nearby stop
 * lists, turn instructions and optional integration item are kept as given, and equality, hashing
 * and text output are written out over the constructor values.
 */
package leg

import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.data.tripplan.model.leg.BicycleStopLegLocation
import transit.metro.BicycleStop as BicycleStop2

/**
 * Biking from one station to another
 */
class BicycleRentalLeg2(
    val route: LegRoute,
    val originNearbyBicycleStops: ArrayList<BicycleStop2>,
    val destinationNearbyBicycleStops: ArrayList<BicycleStop2>,
    val instructions: List<TurnInstruction>,
    val integrationItem: FenteTixIntegrationItem?
) : Leg2 {
    override val timeInterval = route.timeInterval
    override val origin = route.origin
    /**
     * Null when the origin is not a BicycleStopLegLocation; it is read once, at construction.
     */
    val originStation: BicycleStop2? = (origin as? BicycleStopLegLocation)?.bicycleStop
    override val destination = route.destination
    val destinationStation: BicycleStop2? = (destination as? BicycleStopLegLocation)?.bicycleStop
    /**
     * Compares only constructor values; the stations and end points are computed from route.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BicycleRentalLeg2) return false
        if (route != other.route) return false
        if (originNearbyBicycleStops != other.originNearbyBicycleStops) return false
        if (destinationNearbyBicycleStops != other.destinationNearbyBicycleStops) return false
        if (instructions != other.instructions) return false
        if (integrationItem != other.integrationItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + originNearbyBicycleStops.hashCode()
        result = 31 * result + destinationNearbyBicycleStops.hashCode()
        result = 31 * result + instructions.hashCode()
        // Each field is folded in as result * 31 + hash; a null integration item adds 0.
        result = 31 * result + (integrationItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BicycleRentalLeg(route=$route, originNearbyBicycleStops=$originNearbyBicycleStops, " +
            "destinationNearbyBicycleStops=$destinationNearbyBicycleStops, instructions=$instructions, " +
            "integrationItem=$integrationItem)"
    }

}
