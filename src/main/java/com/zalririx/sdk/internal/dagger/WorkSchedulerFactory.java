/*
 * Supplies a SchedulingService from ApplicationComponent.provideWorkScheduler, given only a
 * WorkManager. get() resolves the WorkManager provider on each call and delegates to the static
 * provideWorkScheduler, which null-checks the result. SchedulerServiceFactory produces the same
 * type through provideScheduler, with an added BeoutService input.
 */
package com.zalririx.sdk.internal.dagger;

import androidx.work.WorkManager;

import com.zalririx.sdk.internal.services.scheduling.SchedulingService;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class WorkSchedulerFactory implements Factory<SchedulingService> {
    private final ApplicationComponent component;
    private final Provider<WorkManager> workManagerProvider;

    public WorkSchedulerFactory(ApplicationComponent component, Provider<WorkManager> workManagerProvider) {
        this.component = component;
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public SchedulingService get() {
        return provideWorkScheduler(this.component, this.workManagerProvider.get());
    }

    public static WorkSchedulerFactory create(ApplicationComponent component, Provider<WorkManager> workManagerProvider) {
        return new WorkSchedulerFactory(component, workManagerProvider);
    }

    /**
     * The WorkManager is passed on unchecked; only the component's return value is checked.
     */
    public static SchedulingService provideWorkScheduler(ApplicationComponent component, WorkManager workManager) {
        SchedulingService schedulingService = component.provideWorkScheduler(workManager);
        Preconditions2.checkNotNull(schedulingService);
        return schedulingService;
    }
}
