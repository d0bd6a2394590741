/*
 * Singleton whose only member describes it as a System.nanoTime time source.
 */
package util.time

/**
 * Monotonic clock time-source.
 */
public object MonotonicTimeSource2 {

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
