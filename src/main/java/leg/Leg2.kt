package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation

/**
 * Abstraction representing a single leg within a plan.
 *
 */
public interface Leg2 {
    /** Return the time interval of this leg. */
    public val timeInterval: TimeInterval

    /**
     * Where the leg starts.
     */
    public val origin: LegLocation

    /**
     * Where the leg ends.
     */
    public val destination: LegLocation
}
