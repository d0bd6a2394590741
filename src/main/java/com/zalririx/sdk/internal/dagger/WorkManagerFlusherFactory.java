package com.zalririx.sdk.internal.dagger;

import androidx.work.WorkManager;

import com.zalririx.sdk.internal.services.tracking.flushing.workmanager.FlushingScheduler;

/**
 * Supplies a FlushingScheduler built on a WorkManager. The WorkManager is read from its provider
 * only when get() runs.
 */
public final class WorkManagerFlusherFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 workManagerProvider;

    public WorkManagerFlusherFactory(ApplicationComponent component, gd0.a_2 workManager) {
        this.component = component;
        this.workManagerProvider = workManager;
    }

    @Override
    public FlushingScheduler get() {
        return provideWorkManagerFlusher(this.component, (WorkManager) this.workManagerProvider.get());
    }

    public static WorkManagerFlusherFactory create(ApplicationComponent component, gd0.a_2 workManager) {
        return new WorkManagerFlusherFactory(component, workManager);
    }

    /**
     * Static, so a FlushingScheduler can be built from an existing WorkManager without a factory
     * instance.
     */
    public static FlushingScheduler provideWorkManagerFlusher(ApplicationComponent instance, WorkManager workManager) {
        FlushingScheduler flushingScheduler = instance.provideFlushingScheduler(workManager);
        af0.b_2.k(flushingScheduler);
        return flushingScheduler;
    }
}
