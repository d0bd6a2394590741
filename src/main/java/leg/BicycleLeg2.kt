package leg

import com.cytadex.data.tripplan.model.TurnInstruction

/**
 * A bicycle leg along [route], with turn instructions for the ride.
 */
class BicycleLeg2(
    val route: LegRoute,
    /** List of turn instruction for this leg. */
    val instructions: List<TurnInstruction>
) : Leg2 {
    override val timeInterval = route.timeInterval
    override val origin = route.origin
    override val destination = route.destination
    /**
     * Equality covers only route and instructions, since timeInterval, origin and destination all
     * come from route.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BicycleLeg2) return false
        if (route != other.route) return false
        if (instructions != other.instructions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + instructions.hashCode()
        return result
    }

    /**
     * Prints as BicycleLeg, without the 2.
     */
    override fun toString(): String {
        return "BicycleLeg(route=$route, instructions=$instructions)"
    }
}
