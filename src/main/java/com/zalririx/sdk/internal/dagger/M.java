/*
 * Produces the EventsHttpAdapter that ApplicationComponent.eventsHttpAdapter assembles from
 * Retrofit, a ServerClock, ServiceUtils and a TelemetryFlusher. get() resolves the four providers
 * left to right and passes them with the component to proxyServiceApi, which rejects null. The
 * TelemetryFlusher input is the type that F0 supplies.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.adapters.EventsHttpAdapter;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.telemetry.TelemetryFlusher;
import com.zalririx.sdk.internal.utils.ServiceUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class M implements Factory<EventsHttpAdapter> {
  private final ApplicationComponent component;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ServerClock> servicesProvider;

  private final Provider<ServiceUtils> utilsProvider;

  private final Provider<TelemetryFlusher> telemetryProvider;

  public M(ApplicationComponent component, Provider<Retrofit> retrofitProvider,
      Provider<ServerClock> servicesProvider, Provider<ServiceUtils> utilsProvider,
      Provider<TelemetryFlusher> telemetryProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
    this.servicesProvider = servicesProvider;
    this.utilsProvider = utilsProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public EventsHttpAdapter get() {
    // Providers are called in argument order: Retrofit, then ServerClock, then ServiceUtils, then
    // TelemetryFlusher. If any of them throws, get() stops before the component method runs.
    return proxyServiceApi(component, retrofitProvider.get(), servicesProvider.get(), utilsProvider.get(), telemetryProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static M create(ApplicationComponent component, Provider<Retrofit> retrofitProvider,
      Provider<ServerClock> servicesProvider, Provider<ServiceUtils> utilsProvider,
      Provider<TelemetryFlusher> telemetryProvider) {
    return new M(component, retrofitProvider, servicesProvider, utilsProvider, telemetryProvider);
  }

  public static EventsHttpAdapter proxyServiceApi(ApplicationComponent instance, Retrofit retrofit,
      ServerClock services, ServiceUtils utils, TelemetryFlusher telemetryFlusher) {
    EventsHttpAdapter adapter = instance.eventsHttpAdapter(retrofit, services, utils, telemetryFlusher);
    // Throws NullPointerException if the component returned null.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
