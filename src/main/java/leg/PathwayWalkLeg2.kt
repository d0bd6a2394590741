/*
 * Describes a walk inside a station from one transit stop to another, optionally through a pathway
 * at either end. Time and endpoints come from the LegRoute, while the stops and pathways add
 * station detail. Equality and hashing cover the route and all four stop fields.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation
import transit.metro.StopPathway
import transit.metro.TransitStop

/**
 * Represents a single walk leg inside the area of a station.
 */
public class PathwayWalkLeg2(
    public val route: LegRoute,
    public val originStop: TransitStop,
    public val originPathway: StopPathway?,
    public val destinationStop: TransitStop,
    public val destinationPathway: StopPathway?
) : Leg2 {
    public override val timeInterval: TimeInterval = route.timeInterval

    public override val origin: LegLocation = route.origin

    public override val destination: LegLocation = route.destination

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathwayWalkLeg2) return false

        if (route != other.route) return false
        if (originStop != other.originStop) return false
        // A null pathway equals only another null pathway, so a leg with a pathway and one without
        // it differ even when their stops match.
        if (originPathway != other.originPathway) return false
        if (destinationStop != other.destinationStop) return false
        if (destinationPathway != other.destinationPathway) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + originStop.hashCode()
        // An absent pathway adds 0 before the next multiplication by 31.
        result = 31 * result + (originPathway?.hashCode() ?: 0)
        result = 31 * result + destinationStop.hashCode()
        result = 31 * result + (destinationPathway?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "PathwayWalkLeg(route=$route, originStop=$originStop, originPathway=$originPathway," +
                " destinationStop=$destinationStop, destinationPathway=$destinationPathway)"
}
