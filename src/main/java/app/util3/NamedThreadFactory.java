/*
 * Creates PriorityThread instances for an executor, numbering them from one counter shared by all
 * callers of this factory.
 */
package app.util3;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that names threads "prefix-0", "prefix-1", and so on, and gives every thread
 * Process.THREAD_PRIORITY_BACKGROUND.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int priority;

    public final String namePrefix;

    public final AtomicInteger threadNumber;

    public NamedThreadFactory(String namePrefix) {
        // The AtomicInteger hands each new thread a distinct number even when threads are created
        // concurrently.
        this.threadNumber = new AtomicInteger();
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        int priority = this.priority;
        final String namePrefix = this.namePrefix;
        // With a null prefix no name is built and the counter is not advanced.
        return namePrefix != null
                ? new PriorityThread(r, namePrefix + "-" + threadNumber.getAndIncrement(), priority)
                : new PriorityThread(r, priority);
    }
}
