/*
 * Builds a TelemetryFlusher from a TelemetryEventStore and a TelemetryHttpAdapter by delegating to
 * ApplicationComponent.telemetryFlusher. get() resolves both providers, then passes them with the
 * component to the static proxyTelemetryStore, which rejects a null result.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.adapters.TelemetryHttpAdapter;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import com.zalririx.sdk.internal.telemetry.TelemetryFlusher;
import javax.inject.Provider;

public final class F0 implements Factory<TelemetryFlusher> {
  private final ApplicationComponent component;

  private final Provider<TelemetryEventStore> databaseProvider;

  private final Provider<TelemetryHttpAdapter> adapterProvider;

  public F0(ApplicationComponent component, Provider<TelemetryEventStore> databaseProvider,
      Provider<TelemetryHttpAdapter> adapterProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TelemetryFlusher get() {
    // Java evaluates arguments left to right, so the store provider is asked before the adapter
    // provider, and both are asked before the component method runs; every get() call repeats all
    // three calls.
    return proxyTelemetryStore(component, databaseProvider.get(), adapterProvider.get());
  }

  public static F0 create(ApplicationComponent component,
      Provider<TelemetryEventStore> databaseProvider,
      Provider<TelemetryHttpAdapter> adapterProvider) {
    return new F0(component, databaseProvider, adapterProvider);
  }

  public static TelemetryFlusher proxyTelemetryStore(ApplicationComponent instance,
      TelemetryEventStore database, TelemetryHttpAdapter adapter) {
    TelemetryFlusher flusher = instance.telemetryFlusher(database, adapter);
    // Throws NullPointerException if the component method returned null, so callers never receive
    // a null flusher.
    Preconditions.checkNotNullFromProvides(flusher);
    return flusher;
  }
}
