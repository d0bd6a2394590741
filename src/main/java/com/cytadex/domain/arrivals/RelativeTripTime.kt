/*
 * Holds a trip time shown as minutes from now, keeping the whole-minute count alongside two
 * preformatted texts of it, plus the TripTime state and traffic-delay flag. Equality, hashing and
 * toString cover the five constructor properties but not isImmediate, which is derived from the
 * minute count and so always agrees when the counts agree.
 */
package com.cytadex.domain.arrivals

class RelativeTripTime(
    /**
     * The elapsed time, in minutes.
     */
    val elapsedTimeInMinutes: Long,
    /**
     * The formatted string representation of [elapsedTimeInMinutes].
     */
    val formattedMinutes: String,
    /**
     * The formatted string representation of [elapsedTimeInMinutes] with the time unit.
     */
    val formattedMinutesWithUnits: String,
    override val state: TripTime.State,
    override val isTrafficDelay: Boolean
) : TripTime {

    /**
     * Whether this is an immediate arrival (no elapsed minutes).
     */
    val isImmediate: Boolean = elapsedTimeInMinutes == 0L

    /**
     * Equal minute counts alone are not enough for equality: both formatted texts, the state and
     * the flag must match too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeTripTime) return false

        if (elapsedTimeInMinutes != other.elapsedTimeInMinutes) return false
        if (formattedMinutes != other.formattedMinutes) return false
        if (formattedMinutesWithUnits != other.formattedMinutesWithUnits) return false
        if (state != other.state) return false
        return isTrafficDelay == other.isTrafficDelay
    }

    /**
     * Hashes the same five properties that equals checks, so equal instances always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = elapsedTimeInMinutes.hashCode()
        result = 31 * result + formattedMinutes.hashCode()
        result = 31 * result + formattedMinutesWithUnits.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + isTrafficDelay.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelativeTripTime(elapsedTimeInMinutes=$elapsedTimeInMinutes, " +
                "formattedMinutes=$formattedMinutes, " +
                "formattedMinutesWithUnits=$formattedMinutesWithUnits, " +
                "state=$state, " +
                "isTrafficDelay=$isTrafficDelay)"
    }
}
