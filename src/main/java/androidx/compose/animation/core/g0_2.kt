/*
 * Eases a float from its start value to its target over a fixed length that begins after a delay,
 * with all times in nanoseconds.
 */
package androidx.compose.animation.core

// Float animation of a fixed length that starts after a delay; times are in nanoseconds.
class g0_2(@JvmField val a: Int, delayMillis: Int, @JvmField val b: y_2) : e0_2 {
    @JvmField val c: Long = a * 1000000L
    @JvmField val d: Long = delayMillis * 1000000L

    override fun c(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // Clamps to [0, c]; for example, length 300 ms, delay 100 ms and play time 250 ms give 150
        // ms, a linear progress of 0.5 before easing.
        val delayed = (playTimeNanos - d).coerceAtLeast(0L).coerceAtMost(c)
        // A zero length would divide by zero, so progress jumps straight to the target.
        val progress = if (a == 0) 1f else delayed.toFloat() / c.toFloat()
        val eased = b.a(progress)
        return targetValue * eased + (1 - eased) * initialValue
    }

    override fun d(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        val delayed = (playTimeNanos - d).coerceAtLeast(0L).coerceAtMost(c)
        if (delayed == 0L) return initialVelocity
        val prev = c(delayed - 1_000_000L, initialValue, targetValue, initialVelocity)
        val next = c(delayed, initialValue, targetValue, initialVelocity)
        // Multiplying by 1000 turns change per millisecond into change per second.
        return (next - prev) * 1000f
    }

    override fun e(initialValue: Float, targetValue: Float, initialVelocity: Float): Long = d + c
}
