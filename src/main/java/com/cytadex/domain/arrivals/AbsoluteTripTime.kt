/*
 * Holds a trip time shown as a clock time: the UTC instant, its preformatted text, and the
 * TripTime state and traffic-delay flag. Equality, hashing and toString are written by hand over
 * all four properties.
 */
package com.cytadex.domain.arrivals

import com.cytadex.core.model.time.UtcTime

class AbsoluteTripTime(
    /**
     * The absolute time of this trip.
     */
    val time: UtcTime,
    /**
     * The formatted string representation of this time.
     */
    val formattedTime: String,
    override val state: TripTime.State,
    override val isTrafficDelay: Boolean
) : TripTime {

    /**
     * Value equality means two instances with the same instant, text, state and flag are equal, so
     * a distinctBy over trip times collapses them into one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteTripTime) return false

        if (time != other.time) return false
        if (formattedTime != other.formattedTime) return false
        if (state != other.state) return false
        return isTrafficDelay == other.isTrafficDelay
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + formattedTime.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + isTrafficDelay.hashCode()
        return result
    }

    override fun toString(): String {
        return "AbsoluteTripTime(time=$time, " +
                "formattedTime=$formattedTime, " +
                "state=$state, " +
                "isTrafficDelay=$isTrafficDelay)"
    }
}
