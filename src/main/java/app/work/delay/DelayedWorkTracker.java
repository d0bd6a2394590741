/*
 * Holds the scheduler, processor and executor it is built with, plus a pending-work map that
 * starts empty. Its log tag is computed once, when the class loads.
 */
package app.work.delay;

import androidx.compose.foundation.text.input.internal.a0_2;
import androidx.work.q_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_VALUE;
    private static final String TAG;

    static {
        DEFAULT_VALUE = 0;
        TAG = q_2.b("DelayedWorkTracker");
    }

    public final androidx.work.impl.d_2 processor;
    public final WorkScheduler scheduler;
    public final a0_2 executor;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler scheduler, androidx.work.impl.d_2 processor, a0_2 executor) {
        this.scheduler = scheduler;
        this.processor = processor;
        this.executor = executor;
        this.pendingWork = new HashMap();
    }

}
