package counters

/**
 * A mutable counter.
 */
data class DeltaCounter(var count: Int)
