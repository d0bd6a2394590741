/*
 * Holds one trip plan's id, config, result count, per-section results and request-finished flag as
 * a value object. Equality, hash code and text form each cover all five constructor properties, so
 * two plans built from equal values compare equal, hash alike and print alike.
 */
package com.cytadex.data.tripplan.full

public class FullTripPlan(
    public val id: String,
    public val config: TripPlanConfig,
    public val resultsCount: Int,
    public val resultsBySectionId: androidx.collection.ArrayMap<String, *>,
    public val isRequestFinished: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullTripPlan) return false

        if (id != other.id) return false
        if (config != other.config) return false
        if (resultsCount != other.resultsCount) return false
        // Map equality here is entry by entry, so plans match only when the section values
        // themselves compare equal.
        if (resultsBySectionId != other.resultsBySectionId) return false
        if (isRequestFinished != other.isRequestFinished) return false

        return true
    }

    /**
     * Mixes fields in the same order as equals with multiplier 31; resultsCount is added as its
     * raw Int, and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + resultsCount
        result = 31 * result + resultsBySectionId.hashCode()
        result = 31 * result + isRequestFinished.hashCode()
        return result
    }

    override fun toString(): String =
        "FullTripPlan(id=$id, config=$config, resultsCount=$resultsCount, resultsBySectionId=$resultsBySectionId, isRequestFinished=$isRequestFinished)"
}
