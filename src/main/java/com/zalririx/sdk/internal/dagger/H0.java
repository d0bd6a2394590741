/*
 * Produces the TelemetryService from a TelemetryEventStore and a TelemetryScheduler through
 * ApplicationComponent.telemetryService. get() resolves the store first and the scheduler second,
 * then passes both to proxyTelemetryReporter, whose null check guarantees a non-null service.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import com.zalririx.sdk.internal.telemetry.TelemetryScheduler;
import com.zalririx.sdk.internal.telemetry.TelemetryService;
import javax.inject.Provider;

public final class H0 implements Factory<TelemetryService> {
  private final ApplicationComponent component;

  private final Provider<TelemetryEventStore> databaseProvider;

  /**
   * Supplies the TelemetryScheduler, which proxyTelemetryReporter receives as its reporter
   * argument.
   */
  private final Provider<TelemetryScheduler> reporterProvider;

  public H0(ApplicationComponent component, Provider<TelemetryEventStore> databaseProvider,
      Provider<TelemetryScheduler> reporterProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public TelemetryService get() {
    // databaseProvider feeds the database parameter and reporterProvider feeds the reporter
    // parameter; because the two types differ, swapping them would not compile.
    return proxyTelemetryReporter(component, databaseProvider.get(), reporterProvider.get());
  }

  public static H0 create(ApplicationComponent component,
      Provider<TelemetryEventStore> databaseProvider,
      Provider<TelemetryScheduler> reporterProvider) {
    return new H0(component, databaseProvider, reporterProvider);
  }

  public static TelemetryService proxyTelemetryReporter(ApplicationComponent instance,
      TelemetryEventStore database, TelemetryScheduler reporter) {
    TelemetryService service = instance.telemetryService(database, reporter);
    // Throws NullPointerException if the component returned null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
