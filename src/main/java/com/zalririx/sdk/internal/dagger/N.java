package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters;
import gd0.a_2;

/**
 * Supplies the EventsSqliteAdapter, built from the same SqliteAdapters type that I0 uses for the
 * telemetry store.
 */
public final class N implements d_2<EventsSqliteAdapter> {
  private final ApplicationComponent component;

  private final a_2<SqliteAdapters> connectorProvider;

  public N(ApplicationComponent component, a_2<SqliteAdapters> connectorProvider) {
    this.component = component;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public EventsSqliteAdapter get() {
    // The connector is resolved on each call, and this class keeps no adapter between calls.
    return proxyDao(component, connectorProvider.get());
  }

  public static N create(ApplicationComponent component,
      a_2<SqliteAdapters> connectorProvider) {
    return new N(component, connectorProvider);
  }

  public static EventsSqliteAdapter proxyDao(ApplicationComponent instance,
      SqliteAdapters database) {
    EventsSqliteAdapter adapter = instance.eventsSqliteAdapter(database);
    b_2.k(adapter);
    return adapter;
  }
}
