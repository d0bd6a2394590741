/*
 * Represents a point in time as a count of epoch milliseconds. Implementers supply only
 * toEpochMilli, and the comparing and shifting methods all work on that count, building new
 * instants through ofEpochMilli.
 */
package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.InstantRest

public interface Instant : Comparable<Instant> {

    public companion object {
        @JvmStatic
        public fun now(): Instant = ofEpochMilli(System.currentTimeMillis())

        @JvmStatic
        public fun ofEpochMilli(epochMilli: Long): Instant = InstantRest(epochMilli)
    }

    /**
     * The shift is plain Long arithmetic, so an instant at 1000 ms plus a 500 ms duration gives a
     * new instant at 1500 ms; the receiver is unchanged.
     */
    public fun add(duration: Duration): Instant = ofEpochMilli(toEpochMilli() + duration.toMillis())

    /**
     * Ordering looks only at the millisecond count, so two instances of different implementations
     * with equal counts compare as 0.
     */
    public override fun compareTo(other: Instant): Int = toEpochMilli().compareTo(other.toEpochMilli())

    public fun durationTo(other: Instant): Duration = Duration.between(this, other)

    public fun isAfter(other: Instant): Boolean = toEpochMilli() > other.toEpochMilli()

    public fun isBefore(other: Instant): Boolean = toEpochMilli() < other.toEpochMilli()

    public fun subtract(duration: Duration): Instant = ofEpochMilli(toEpochMilli() - duration.toMillis())

    public fun toEpochMilli(): Long
}
