/*
 * Supplies the Flusher, which the component builds from DeviceInfo, a TrackerController and a
 * WorkManager. get() queries the three raw providers, casts each result and routes them through
 * the static provideFlushing, which rejects a null return with NullPointerException.
 */
package com.zalririx.sdk.internal.dagger;

import androidx.work.WorkManager;

import com.zalririx.sdk.internal.services.device.DeviceInfo;
import com.zalririx.sdk.internal.services.tracking.TrackerController;
import com.zalririx.sdk.internal.services.tracking.flushing.Flusher;

public final class FlushingFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider deviceProvider;
    private final javax.inject.Provider trackingProvider;
    private final javax.inject.Provider workManagerProvider;

    /**
     * Provider order here must match the casts in get(): device to DeviceInfo, tracking to
     * TrackerController, workManager to WorkManager.
     */
    public FlushingFactory(ApplicationComponent component, javax.inject.Provider device, javax.inject.Provider tracking, javax.inject.Provider workManager) {
        this.component = component;
        this.deviceProvider = device;
        this.trackingProvider = tracking;
        this.workManagerProvider = workManager;
    }

    @Override
    public Flusher get() {
        // Java evaluates arguments left to right, so the device, tracking and WorkManager
        // providers are queried in that order before the component runs.
        return provideFlushing(this.component, (DeviceInfo) this.deviceProvider.get(), (TrackerController) this.trackingProvider.get(), (WorkManager) this.workManagerProvider.get());
    }

    public static FlushingFactory create(ApplicationComponent component, javax.inject.Provider device, javax.inject.Provider tracking, javax.inject.Provider workManager) {
        return new FlushingFactory(component, device, tracking, workManager);
    }

    public static Flusher provideFlushing(ApplicationComponent instance, DeviceInfo deviceInfo, TrackerController trackerController, WorkManager workManager) {
        Flusher flusher = instance.provideFlusher(deviceInfo, trackerController, workManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(flusher);
        return flusher;
    }
}
