/*
 * Models walking along a LegRoute as a Leg2, with the interval and both ends read from that route.
 * It also holds a list of turn instructions and an optional calorie figure. Equality, hash and
 * text cover the route, the instructions and the calories.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.TurnInstruction
import com.cytadex.data.tripplan.model.leg.LegLocation

public class WalkLeg2(
        public val route: LegRoute,
        public val instructions: List<TurnInstruction>,
        public val calories: Int?
) : Leg2 {
    override val timeInterval: TimeInterval = route.timeInterval

    public val startLocation: LegLocation = route.origin
    public val endLocation: LegLocation = route.destination
    override val origin: LegLocation
        get() = startLocation
    override val destination: LegLocation
        get() = endLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WalkLeg2) return false

        if (route != other.route) return false
        // Instructions are compared in order, element by element.
        if (instructions != other.instructions) return false
        if (calories != other.calories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + instructions.hashCode()
        // A null calories value hashes as 0, the same as a calorie count of 0, though equals still
        // separates the two.
        result = 31 * result + (calories?.hashCode() ?: 0)
        return result
    }

    /**
     * The text labels the calories field as caloriesBurn.
     */
    override fun toString(): String {
        return "WalkLeg(" +
                "route=$route, " +
                "instructions=$instructions, " +
                "caloriesBurn=$calories" +
                ")"
    }
}
