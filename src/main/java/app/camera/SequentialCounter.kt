/*
 * Holds an atomic counter that starts at zero and can be read and changed safely from several
 * threads.
 */
package app.camera

import androidx.camera.core.impl.utils.executor.SequentialExecutor

import java.util.concurrent.atomic.AtomicInteger

public class SequentialCounter(
    executor: SequentialExecutor,
) {

    public val activeCount: AtomicInteger

    init {
        this.activeCount = AtomicInteger(0)
    }
}
