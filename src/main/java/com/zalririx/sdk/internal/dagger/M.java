package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.adapters.EventsHttpAdapter;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.telemetry.TelemetryFlusher;
import com.zalririx.sdk.internal.utils.ServiceUtils;
import gd0.a_2;
import retrofit2.Retrofit;

/**
 * Supplies the EventsHttpAdapter, which the component builds from Retrofit, ServerClock,
 * ServiceUtils and the TelemetryFlusher.
 */
public final class M implements d_2<EventsHttpAdapter> {
  private final ApplicationComponent component;

  private final a_2<Retrofit> retrofitProvider;

  private final a_2<ServerClock> servicesProvider;

  private final a_2<ServiceUtils> utilsProvider;

  private final a_2<TelemetryFlusher> telemetryProvider;

  public M(ApplicationComponent component, a_2<Retrofit> retrofitProvider,
      a_2<ServerClock> servicesProvider, a_2<ServiceUtils> utilsProvider,
      a_2<TelemetryFlusher> telemetryProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
    this.servicesProvider = servicesProvider;
    this.utilsProvider = utilsProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public EventsHttpAdapter get() {
    // Java evaluates these arguments left to right. Retrofit is obtained first, then the clock,
    // the utilities and the flusher. Any side effects of those providers follow that order on
    // every call.
    return proxyServiceApi(component, retrofitProvider.get(), servicesProvider.get(), utilsProvider.get(), telemetryProvider.get());
  }

  public static M create(ApplicationComponent component, a_2<Retrofit> retrofitProvider,
      a_2<ServerClock> servicesProvider, a_2<ServiceUtils> utilsProvider,
      a_2<TelemetryFlusher> telemetryProvider) {
    return new M(component, retrofitProvider, servicesProvider, utilsProvider, telemetryProvider);
  }

  /**
   * The parameter named services is a ServerClock, not a collection of services.
   */
  public static EventsHttpAdapter proxyServiceApi(ApplicationComponent instance, Retrofit retrofit,
      ServerClock services, ServiceUtils utils, TelemetryFlusher telemetryFlusher) {
    EventsHttpAdapter adapter = instance.eventsHttpAdapter(retrofit, services, utils, telemetryFlusher);
    b_2.k(adapter);
    return adapter;
  }
}
