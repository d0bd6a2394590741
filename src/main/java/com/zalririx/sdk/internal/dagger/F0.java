package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.adapters.TelemetryHttpAdapter;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import com.zalririx.sdk.internal.telemetry.TelemetryFlusher;
import gd0.a_2;

/**
 * Supplies the TelemetryFlusher that the component builds from the event store and the HTTP
 * adapter. This class keeps no instance of its own.
 */
public final class F0 implements d_2<TelemetryFlusher> {
  private final ApplicationComponent component;

  private final a_2<TelemetryEventStore> databaseProvider;

  private final a_2<TelemetryHttpAdapter> adapterProvider;

  public F0(ApplicationComponent component, a_2<TelemetryEventStore> databaseProvider,
      a_2<TelemetryHttpAdapter> adapterProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TelemetryFlusher get() {
    // Both providers are queried on every call, so the flusher gets whatever they return at that
    // moment.
    return proxyTelemetryStore(component, databaseProvider.get(), adapterProvider.get());
  }

  public static F0 create(ApplicationComponent component,
      a_2<TelemetryEventStore> databaseProvider,
      a_2<TelemetryHttpAdapter> adapterProvider) {
    return new F0(component, databaseProvider, adapterProvider);
  }

  public static TelemetryFlusher proxyTelemetryStore(ApplicationComponent instance,
      TelemetryEventStore database, TelemetryHttpAdapter adapter) {
    TelemetryFlusher flusher = instance.telemetryFlusher(database, adapter);
    b_2.k(flusher);
    return flusher;
  }
}
