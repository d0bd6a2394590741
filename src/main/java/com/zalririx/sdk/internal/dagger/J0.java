package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import androidx.work.WorkManager;
import cc0.d_2;
import com.zalririx.sdk.internal.telemetry.TelemetryScheduler;
import gd0.a_2;

/**
 * Supplies the TelemetryScheduler that the component builds on Android WorkManager.
 */
public final class J0 implements d_2<TelemetryScheduler> {
  private final ApplicationComponent component;

  private final a_2<WorkManager> workManagerProvider;

  public J0(ApplicationComponent component, a_2<WorkManager> workManagerProvider) {
    this.component = component;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public TelemetryScheduler get() {
    // WorkManager comes from its provider on every call. This class adds no scheduling of its own
    // and keeps nothing between calls.
    return proxyWorkManagerTelemetry(component, workManagerProvider.get());
  }

  public static J0 create(ApplicationComponent component,
      a_2<WorkManager> workManagerProvider) {
    return new J0(component, workManagerProvider);
  }

  public static TelemetryScheduler proxyWorkManagerTelemetry(ApplicationComponent instance,
      WorkManager workManager) {
    TelemetryScheduler scheduler = instance.telemetryScheduler(workManager);
    b_2.k(scheduler);
    return scheduler;
  }
}
