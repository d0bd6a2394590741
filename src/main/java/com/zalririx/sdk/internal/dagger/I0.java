/*
 * Supplies the TelemetryEventStore that ApplicationComponent.telemetryEventStore derives from
 * SqliteAdapters, with a null check. It takes the same SqliteAdapters type as N, and its result is
 * the type that F0 and H0 request.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import javax.inject.Provider;

public final class I0 implements Factory<TelemetryEventStore> {
  private final ApplicationComponent component;

  private final Provider<SqliteAdapters> connectorProvider;

  public I0(ApplicationComponent component, Provider<SqliteAdapters> connectorProvider) {
    this.component = component;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public TelemetryEventStore get() {
    // The connector is resolved on every get(), and this class holds no instance of its own.
    return proxyDatabase(component, connectorProvider.get());
  }

  public static I0 create(ApplicationComponent component,
      Provider<SqliteAdapters> connectorProvider) {
    return new I0(component, connectorProvider);
  }

  public static TelemetryEventStore proxyDatabase(ApplicationComponent instance,
      SqliteAdapters database) {
    TelemetryEventStore store = instance.telemetryEventStore(database);
    // A null store from the component causes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
