/*
 * Pairs the slow-walking flag with an optional walking-time cap and compares, hashes and prints by
 * both values.
 */
package com.cytadex.domain.tripplan

class TripPlanWalkingPrefs(
    val isSlowWalking: Boolean,
    val maxWalkingMinutes: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanWalkingPrefs) return false
        if (isSlowWalking != other.isSlowWalking) return false
        if (maxWalkingMinutes != other.maxWalkingMinutes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSlowWalking.hashCode()
        // A null cap contributes 0, the same as a cap of 0; equals still tells them apart.
        result = 31 * result + (maxWalkingMinutes?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "TripPlanWalkingPrefs(isSlowWalking=$isSlowWalking, maxWalkingMinutes=$maxWalkingMinutes)"
}
