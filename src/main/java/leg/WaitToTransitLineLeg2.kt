/*
 * Describes waiting at a stop for a given transit line as a Leg2. The interval and both ends are
 * read once from the LegRoute at construction. It also carries the boarding and drop-off stops,
 * departure info, an optional service alert request and the waitOnVehicle flag. All seven
 * constructor values are used in the same order in equality, hash and text, so equal legs always
 * hash alike.
 */
package leg

import app.dordenex.model.TransitLineGroupAlertsRequest
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation
import transit.metro.TransitLine2
import transit.metro.TransitStop as TransitStop2

public class WaitToTransitLineLeg2(
        public val route: LegRoute,
        public val waitToLine: TransitLine2,
        public val waitAtStop: TransitStop2,
        public val dropOffStop: TransitStop2,
        public val departuresInfo: DeparturesInfo,
        public val serviceAlert: TransitLineGroupAlertsRequest?,

        public val waitOnVehicle: Boolean

) : Leg2 {
    /**
     * Taken from route alone; departuresInfo does not affect the interval or the end locations.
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

        if (other !is WaitToTransitLineLeg2) return false

        if (route != other.route) return false
        if (waitToLine != other.waitToLine) return false
        if (waitAtStop != other.waitAtStop) return false
        if (dropOffStop != other.dropOffStop) return false
        if (departuresInfo != other.departuresInfo) return false
        // A null serviceAlert on both sides counts as equal for this field.
        if (serviceAlert != other.serviceAlert) return false
        // The flag counts, so legs that differ only in waitOnVehicle are not equal.
        if (waitOnVehicle != other.waitOnVehicle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + waitToLine.hashCode()
        result = 31 * result + waitAtStop.hashCode()
        result = 31 * result + dropOffStop.hashCode()
        result = 31 * result + departuresInfo.hashCode()
        result = 31 * result + (serviceAlert?.hashCode() ?: 0)
        // Boolean.hashCode() gives 1231 for true and 1237 for false, so the flag always changes
        // the hash.
        result = 31 * result + waitOnVehicle.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaitToTransitLineLeg(" +
                "route=$route, " +
                "waitToLine=$waitToLine, " +
                "waitAtStop=$waitAtStop, " +
                "dropOffStop=$dropOffStop, " +
                "departuresInfo=$departuresInfo, " +
                "serviceAlert=$serviceAlert, " +
                "waitOnVehicle=$waitOnVehicle" +
                ")"
    }
}
