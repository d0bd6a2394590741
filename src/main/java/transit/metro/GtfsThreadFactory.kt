package transit.metro

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 *  ThreadFactory naming its threads "gtfs-0", "gtfs-1", and so on.
 */
class GtfsThreadFactory : ThreadFactory {
    /**
     * Atomic, so concurrent newThread calls never reuse a name; past Int.MAX_VALUE it wraps to
     * negative numbers.
     */
    private val threadCount = AtomicInteger(0)
    override fun newThread(r: Runnable): Thread {
        return Thread(r, "gtfs-${threadCount.getAndIncrement()}")
    }
}
