package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import com.zalririx.sdk.internal.telemetry.TelemetryScheduler;
import com.zalririx.sdk.internal.telemetry.TelemetryService;
import gd0.a_2;

/**
 * Supplies the TelemetryService, which the component assembles from the event store and the
 * scheduler.
 */
public final class H0 implements d_2<TelemetryService> {
  private final ApplicationComponent component;

  private final a_2<TelemetryEventStore> databaseProvider;

  private final a_2<TelemetryScheduler> reporterProvider;

  public H0(ApplicationComponent component, a_2<TelemetryEventStore> databaseProvider,
      a_2<TelemetryScheduler> reporterProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public TelemetryService get() {
    // Both providers are resolved before the component is asked, store first and scheduler second.
    // If either provider throws, the service is never built.
    return proxyTelemetryReporter(component, databaseProvider.get(), reporterProvider.get());
  }

  public static H0 create(ApplicationComponent component,
      a_2<TelemetryEventStore> databaseProvider,
      a_2<TelemetryScheduler> reporterProvider) {
    return new H0(component, databaseProvider, reporterProvider);
  }

  public static TelemetryService proxyTelemetryReporter(ApplicationComponent instance,
      TelemetryEventStore database, TelemetryScheduler reporter) {
    TelemetryService service = instance.telemetryService(database, reporter);
    b_2.k(service);
    return service;
  }
}
