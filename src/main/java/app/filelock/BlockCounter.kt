/*
 * Counts active blocks. block() increments under the instance monitor and returns true unless the
 * closed flag is set. unblock() decrements and throws IllegalStateException once unbalanced calls
 * push the count below zero.
 */
package app.filelock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class BlockCounter(private val closeAction: () -> Unit) {

    private val blockCount = AtomicInteger(0)

    private val closed = AtomicBoolean(false)

    fun block(): Boolean {
        synchronized(this) {
            if (!closed.get()) {
                blockCount.incrementAndGet()
                return true
            }
        }
        return false
    }

    fun unblock() {
        synchronized(this) {
            val count = blockCount.decrementAndGet()
            check(count >= 0) { "Unbalanced call to unblock() detected." }
        }
    }
}
