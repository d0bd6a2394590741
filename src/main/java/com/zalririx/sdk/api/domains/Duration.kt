package com.zalririx.sdk.api.domains

/**
 * A span of time in whole milliseconds; negative when it runs backwards.
 */
public class Duration private constructor(private val millis: Long) {

    public fun toMillis(): Long = millis

    override fun equals(other: Any?): Boolean = other is Duration && millis == other.millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = "Duration(${millis}ms)"

    public companion object {
        @JvmStatic
        public fun ofMillis(millis: Long): Duration = Duration(millis)

        /** From start to end: a later end gives a positive duration. */
        @JvmStatic
        public fun between(start: Instant, end: Instant): Duration = Duration(end.toEpochMilli() - start.toEpochMilli())
    }
}
