/*
 * Adapts a StopPathway to LegLocation, taking its coordinates and name from the pathway once at
 * construction; the pathway alone decides identity.
 */
package leg

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.tripplan.model.leg.LegLocation
import transit.metro.StopPathway

public class StopPathwayLegLocation(public val stopPathway: StopPathway) : LegLocation {
    public override val location: LatLonE6 = stopPathway.location

    /**
     * Null whenever the pathway has no name, since the value is passed straight through.
     */
    public override val description: String? = stopPathway.pathwayName

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopPathwayLegLocation) return false

        return stopPathway == other.stopPathway
    }

    public override fun hashCode(): Int = stopPathway.hashCode()

    public override fun toString(): String = "StopPathwayLegLocation(stopPathway=$stopPathway)"
}
