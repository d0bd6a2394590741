/*
 * Holds a flex-time banner's section id, banner id, estimated saving in minutes and suggested
 * search time as a value subtype of TripPlanBanner. Its equality, hash code and text form cover
 * all four properties, and a difference in any one makes two banners unequal.
 */
package com.cytadex.data.tripplan.full

import com.cytadex.data.tripplan.model.TripPlanTime

public class TripPlanFlexTimeBanner(
    override val sectionId: String,
    public val bannerId: String,
    public val estimatedSaveTimeInMinutes: Int,
    public val suggestedSearchTime: TripPlanTime,
) : TripPlanBanner() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanFlexTimeBanner) return false

        if (sectionId != other.sectionId) return false
        if (bannerId != other.bannerId) return false
        if (estimatedSaveTimeInMinutes != other.estimatedSaveTimeInMinutes) return false
        if (suggestedSearchTime != other.suggestedSearchTime) return false

        return true
    }

    /**
     * With sectionId hash s, bannerId hash b, 15 minutes and time hash t, the result is
     * ((s*31+b)*31+15)*31+t in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + bannerId.hashCode()
        result = 31 * result + estimatedSaveTimeInMinutes
        result = 31 * result + suggestedSearchTime.hashCode()
        return result
    }

    /**
     * Prints every property, including the nested time's own text form.
     */
    override fun toString(): String {
        return "TripPlanFlexTimeBanner(" +
                "sectionId=$sectionId, " +
                "bannerId=$bannerId, " +
                "estimatedSaveTimeInMinutes=$estimatedSaveTimeInMinutes, " +
                "suggestedSearchTime=$suggestedSearchTime)"
    }
}
