/*
 * Groups several waits for transit lines into one Leg2, with one of them marked as primary. The
 * time interval and both end locations come only from that primary leg, so the other entries in
 * waitLegs never change when or where this leg happens. Equality, hash and text cover the primary
 * leg, the list and the optional image.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.LegLocation

public class WaitToMultiTransitLinesLeg2(
        public val primaryWaitLeg: WaitToTransitLineLeg2,
        public val waitLegs: List<WaitToTransitLineLeg2>,
        public val customImage: com.cytadex.core.model.image.PersistentImage?
) : Leg2 {

    override val timeInterval: TimeInterval = primaryWaitLeg.timeInterval

    public val startLocation: LegLocation = primaryWaitLeg.route.origin
    public val endLocation: LegLocation = primaryWaitLeg.route.destination
    override val origin: LegLocation
        get() = startLocation
    override val destination: LegLocation
        get() = endLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WaitToMultiTransitLinesLeg2) return false

        if (primaryWaitLeg != other.primaryWaitLeg) return false
        // List equality is ordered, so the same wait legs in another order compare unequal.
        if (waitLegs != other.waitLegs) return false
        if (customImage != other.customImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primaryWaitLeg.hashCode()
        result = 31 * result + waitLegs.hashCode()
        // A null customImage adds 0 to the hash.
        result = 31 * result + (customImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaitToMultiTransitLinesLeg(" +
                "primaryWaitLeg=$primaryWaitLeg, " +
                "waitLegs=$waitLegs, " +
                "customImage=$customImage" +
                ")"
    }
}
