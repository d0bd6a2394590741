/*
 * Supplies a SchedulingService from ApplicationComponent.provideScheduler, given a WorkManager and
 * a BeoutService. get() resolves both providers, WorkManager first, and calls the static
 * provideScheduler. WorkSchedulerFactory in this package also yields a SchedulingService, but
 * through provideWorkScheduler and without the BeoutService input.
 */
package com.zalririx.sdk.internal.dagger;

import androidx.work.WorkManager;

import com.zalririx.sdk.internal.services.beout.BeoutService;
import com.zalririx.sdk.internal.services.scheduling.SchedulingService;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class SchedulerServiceFactory implements Factory<SchedulingService> {
    private final ApplicationComponent component;
    private final Provider<BeoutService> beoutProvider;
    private final Provider<WorkManager> workManagerProvider;

    /**
     * The constructor takes the WorkManager provider before the BeoutService provider, the reverse
     * of the field order. create() and get() use the constructor order.
     */
    public SchedulerServiceFactory(ApplicationComponent component, Provider<WorkManager> workManagerProvider, Provider<BeoutService> beoutProvider) {
        this.component = component;
        this.workManagerProvider = workManagerProvider;
        this.beoutProvider = beoutProvider;
    }

    @Override
    public SchedulingService get() {
        return provideScheduler(this.component, this.workManagerProvider.get(), this.beoutProvider.get());
    }

    public static SchedulerServiceFactory create(ApplicationComponent component, Provider<WorkManager> workManagerProvider, Provider<BeoutService> beoutProvider) {
        return new SchedulerServiceFactory(component, workManagerProvider, beoutProvider);
    }

    /**
     * The result goes through Preconditions2.checkNotNull before return.
     */
    public static SchedulingService provideScheduler(ApplicationComponent component, WorkManager workManager, BeoutService beout) {
        // The WorkManager and BeoutService are passed on unchecked; only the returned service is
        // checked.
        SchedulingService schedulingService = component.provideScheduler(workManager, beout);
        Preconditions2.checkNotNull(schedulingService);
        return schedulingService;
    }
}
