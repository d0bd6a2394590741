/*
 * Holds a car leg whose timing and end points are read from its route, plus an optional
 * integration item and an optional fuel cost; equality and hashing cover just these three
 * constructor values.
 */
package leg

import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.util.CurrencyAmount as CurrencyAmount2

class CarLeg2(
    val route: LegRoute,
    val fenteTixIntegrationItem: FenteTixIntegrationItem?,
    val fuelCost: CurrencyAmount2?
) : Leg2 {
    override val timeInterval = route.timeInterval
    override val origin = route.origin
    override val destination = route.destination
    /**
     * The end points and time interval are not compared, since they come from route.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarLeg2) return false
        if (route != other.route) return false
        if (fenteTixIntegrationItem != other.fenteTixIntegrationItem) return false
        if (fuelCost != other.fuelCost) return false
        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + (fenteTixIntegrationItem?.hashCode() ?: 0)
        // A null fuel cost adds 0 to the hash.
        result = 31 * result + (fuelCost?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarLeg(route=$route, fenteTixIntegrationItem=$fenteTixIntegrationItem, fuelCost=$fuelCost)"
    }

}
