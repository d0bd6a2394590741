/*
 * Supplies the EventsSqliteAdapter that ApplicationComponent.eventsSqliteAdapter derives from
 * SqliteAdapters, the same input type that I0 uses for the telemetry store.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter;
import com.zalririx.sdk.internal.adapters.sqlite.SqliteAdapters;
import javax.inject.Provider;

public final class N implements Factory<EventsSqliteAdapter> {
  private final ApplicationComponent component;

  private final Provider<SqliteAdapters> connectorProvider;

  public N(ApplicationComponent component, Provider<SqliteAdapters> connectorProvider) {
    this.component = component;
    this.connectorProvider = connectorProvider;
  }

  @Override
  public EventsSqliteAdapter get() {
    // Resolves the connector on each call and passes it straight through.
    return proxyDao(component, connectorProvider.get());
  }

  public static N create(ApplicationComponent component,
      Provider<SqliteAdapters> connectorProvider) {
    return new N(component, connectorProvider);
  }

  public static EventsSqliteAdapter proxyDao(ApplicationComponent instance,
      SqliteAdapters database) {
    EventsSqliteAdapter adapter = instance.eventsSqliteAdapter(database);
    // Throws NullPointerException if the component returns null.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
