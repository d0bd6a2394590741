/*
 * Supplies a FlushingScheduler that the component builds from a WorkManager. get() reads the
 * WorkManager from a raw provider, casts it and routes it through provideWorkManagerFlusher, where
 * Dagger's check throws NullPointerException on a null result.
 */
package com.zalririx.sdk.internal.dagger;

import androidx.work.WorkManager;

import com.zalririx.sdk.internal.services.tracking.flushing.workmanager.FlushingScheduler;

public final class WorkManagerFlusherFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    /**
     * Cast to WorkManager in get(); a provider of another type fails there with
     * ClassCastException.
     */
    private final javax.inject.Provider workManagerProvider;

    public WorkManagerFlusherFactory(ApplicationComponent component, javax.inject.Provider workManager) {
        this.component = component;
        this.workManagerProvider = workManager;
    }

    @Override
    public FlushingScheduler get() {
        return provideWorkManagerFlusher(this.component, (WorkManager) this.workManagerProvider.get());
    }

    public static WorkManagerFlusherFactory create(ApplicationComponent component, javax.inject.Provider workManager) {
        return new WorkManagerFlusherFactory(component, workManager);
    }

    /**
     * Delegates to provideFlushingScheduler on the component.
     */
    public static FlushingScheduler provideWorkManagerFlusher(ApplicationComponent instance, WorkManager workManager) {
        FlushingScheduler flushingScheduler = instance.provideFlushingScheduler(workManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(flushingScheduler);
        return flushingScheduler;
    }
}
