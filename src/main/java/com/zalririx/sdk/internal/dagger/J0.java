/*
 * Supplies the TelemetryScheduler that ApplicationComponent.telemetryScheduler obtains from an
 * androidx WorkManager, and rejects a null result; H0 requests this type.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import androidx.work.WorkManager;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.telemetry.TelemetryScheduler;
import javax.inject.Provider;

public final class J0 implements Factory<TelemetryScheduler> {
  private final ApplicationComponent component;

  private final Provider<WorkManager> workManagerProvider;

  public J0(ApplicationComponent component, Provider<WorkManager> workManagerProvider) {
    this.component = component;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public TelemetryScheduler get() {
    // WorkManager is requested from its provider on each call and passed straight to the
    // component.
    return proxyWorkManagerTelemetry(component, workManagerProvider.get());
  }

  public static J0 create(ApplicationComponent component,
      Provider<WorkManager> workManagerProvider) {
    return new J0(component, workManagerProvider);
  }

  public static TelemetryScheduler proxyWorkManagerTelemetry(ApplicationComponent instance,
      WorkManager workManager) {
    TelemetryScheduler scheduler = instance.telemetryScheduler(workManager);
    // Throws NullPointerException when the component returns null.
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }
}
