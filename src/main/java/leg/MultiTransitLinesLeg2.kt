/*
 * Groups several transit line legs into one Leg2, with one line singled out as primary; equality
 * and hashing use both the primary line and the full list.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation

// Times and locations are taken from the primary line's route
public class MultiTransitLinesLeg(public val primaryLine: TransitLineLeg2, public val lineLegs: List<TransitLineLeg2>) :
    Leg2 {
    /**
     * Evaluated once at construction from primaryLine, so the other entries in lineLegs never
     * affect the reported times or endpoints.
     */
    public override val timeInterval: TimeInterval = primaryLine.route.timeInterval

    public override val origin: LegLocation = primaryLine.route.origin

    public override val destination: LegLocation = primaryLine.route.destination

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiTransitLinesLeg) return false

        if (primaryLine != other.primaryLine) return false
        if (lineLegs != other.lineLegs) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = primaryLine.hashCode()
        result = 31 * result + lineLegs.hashCode()
        return result
    }

    public override fun toString(): String = "MultiTransitLinesLeg(primaryLine=$primaryLine, lineLegs=$lineLegs)"
}
