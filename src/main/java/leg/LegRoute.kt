/*
 * Holds the shared route data to which several leg types delegate their time and endpoint
 * properties, with hand-written value equality over all four fields.
 */
package leg

import com.cytadex.commons.geo.Polyline
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation

/**
 * Defines a leg route: its time interval, origin, destination and shape.
 */
public class LegRoute(
    public val timeInterval: TimeInterval,
    public val origin: LegLocation,
    public val destination: LegLocation,
    public val shape: Polyline
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegRoute) return false

        if (timeInterval != other.timeInterval) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (shape != other.shape) return false

        return true
    }

    /**
     * Combines hashes as 31 * result + h in field order; for example, field hashes 1, 2, 3 and 4
     * give ((1*31+2)*31+3)*31+4 = 31810.
     */
    public override fun hashCode(): Int {
        var result: Int = timeInterval.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    public override fun toString(): String =
        "LegRoute(timeInterval=$timeInterval, origin=$origin, destination=$destination, shape=$shape)"
}
