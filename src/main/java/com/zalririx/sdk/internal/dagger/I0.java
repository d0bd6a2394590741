package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters;
import com.zalririx.sdk.internal.adapters.sqlite.TelemetryEventStore;
import gd0.a_2;

/**
 * Supplies the TelemetryEventStore built from SqliteAdapters. N takes the same connector type for
 * EventsSqliteAdapter.
 */
public final class I0 implements d_2<TelemetryEventStore> {
  private final ApplicationComponent component;

  private final a_2<SqliteAdapters> connectorProvider;

  public I0(ApplicationComponent component, a_2<SqliteAdapters> connectorProvider) {
    this.component = component;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public TelemetryEventStore get() {
    // The SqliteAdapters provider is asked on each call. Whether stores share one database depends
    // on that provider.
    return proxyDatabase(component, connectorProvider.get());
  }

  public static I0 create(ApplicationComponent component,
      a_2<SqliteAdapters> connectorProvider) {
    return new I0(component, connectorProvider);
  }

  public static TelemetryEventStore proxyDatabase(ApplicationComponent instance,
      SqliteAdapters database) {
    TelemetryEventStore store = instance.telemetryEventStore(database);
    b_2.k(store);
    return store;
  }
}
