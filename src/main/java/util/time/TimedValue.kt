/*
 * Immutable pair of a value and a duration, compared by value.
 */
package util.time

import kotlin.time.Duration

/**
 * A [value] paired with a [duration].
 */
public class TimedValue<out T>(
    public val value: T,
    public val duration: Duration,
) {
    override fun equals(other: Any?): Boolean {
        return other is TimedValue<*> && value == other.value && duration == other.duration
    }

    /**
     * Computes 31 times the value hash plus the duration hash, using 0 for a null value, which
     * keeps it consistent with equals.
     */
    override fun hashCode(): Int = 31 * (value?.hashCode() ?: 0) + duration.hashCode()

    override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}
