/*
 * Represents one ride on a transit line as a Leg2. Its time interval and both end locations are
 * read from the given LegRoute when the object is built. Equality, hash and text use all five
 * constructor values.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation
import com.cytadex.util.CurrencyAmount as CurrencyAmount2
import transit.metro.TransitLine2
import transit.metro.TransitStop as TransitStop2

/**
 * Transit Line
 */

public class TransitLineLeg2(

        public val route: LegRoute,

        public val line: TransitLine2,

        public val stops: ArrayList<TransitStop2>,

        public val fare: CurrencyAmount2?,

        public val tripId: String?

) : Leg2 {

    /**
     * Read from route at construction, so the interval, origin and destination all describe the
     * same route.
     */
    override val timeInterval: TimeInterval = route.timeInterval

    public val startLocation: LegLocation = route.origin
    public val endLocation: LegLocation = route.destination
    override val origin: LegLocation
        get() = startLocation
    override val destination: LegLocation
        get() = endLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransitLineLeg2) return false

        if (route != other.route) return false
        if (line != other.line) return false
        // ArrayList equality is ordered and element by element, so the same stops in a different
        // order make two legs unequal.
        if (stops != other.stops) return false
        if (fare != other.fare) return false
        if (tripId != other.tripId) return false

        return true
    }

    /**
     * Each field is folded in with the 31 multiplier, and a null fare or tripId counts as 0; for
     * example, hashes 1, 2 and 3 with both nullable fields null give 33, then 1026, then 31806,
     * then 985986, and larger values wrap around silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + line.hashCode()
        result = 31 * result + stops.hashCode()
        result = 31 * result + (fare?.hashCode() ?: 0)
        result = 31 * result + (tripId?.hashCode() ?: 0)
        return result
    }

    /**
     * The label drops the 2 suffix of the class name.
     */
    override fun toString(): String {
        return "TransitLineLeg(" +
                "route=$route, " +
                "line=$line, " +
                "stops=$stops, " +
                "fare=$fare, " +
                "tripId=$tripId" +
                ")"
    }
}
