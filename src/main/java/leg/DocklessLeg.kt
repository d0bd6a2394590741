/*
 * Models a leg ridden on a dockless vehicle, built from a LegRoute plus turn instructions, vehicle
 * details, and an optional deep link and integration item. The Leg2 time and endpoints are read
 * from the route once, at construction. Equality and hashing cover the six constructor properties,
 * so the derived fields stay consistent with them.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo
import com.cytadex.data.tripplan.model.leg.LegLocation
import app.core.model.AppDeepLink2 as AppDeepLink

/**
 * A leg ridden on a dockless vehicle.
 */
public class DocklessLeg(
    public val route: LegRoute,
    public val instructions: List<TurnInstruction>,
    public val vehicleInfo: DocklessVehicleInfo,
    public val deepLink: AppDeepLink?,
    public val integrationItem: FenteTixIntegrationItem?,
    public val serviceId: String
) : Leg2 {
    /**
     * Copied from route when the object is built; because LegRoute exposes only vals, these stay
     * in step with route for the object's lifetime.
     */
    public override val timeInterval: TimeInterval = route.timeInterval

    public override val origin: LegLocation = route.origin

    public override val destination: LegLocation = route.destination

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocklessLeg) return false

        if (route != other.route) return false
        // Instruction lists must match in both order and length for two legs to be equal.
        if (instructions != other.instructions) return false
        if (vehicleInfo != other.vehicleInfo) return false
        if (deepLink != other.deepLink) return false
        if (integrationItem != other.integrationItem) return false
        if (serviceId != other.serviceId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + vehicleInfo.hashCode()
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + (integrationItem?.hashCode() ?: 0)
        result = 31 * result + serviceId.hashCode()
        return result
    }

    public override fun toString(): String =
        "DocklessLeg(route=$route, instructions=$instructions, vehicleInfo=$vehicleInfo, deepLink=$deepLink," +
                " integrationItem=$integrationItem, serviceId=$serviceId)"
}
