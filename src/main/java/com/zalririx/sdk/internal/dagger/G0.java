/*
 * Supplies a TelemetryHttpAdapter by passing the Retrofit instance from its provider to
 * ApplicationComponent.telemetryHttpAdapter, then checks the result for null.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.adapters.TelemetryHttpAdapter;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class G0 implements Factory<TelemetryHttpAdapter> {
  private final ApplicationComponent component;

  private final Provider<Retrofit> retrofitProvider;

  public G0(ApplicationComponent component, Provider<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelemetryHttpAdapter get() {
    // The provider is consulted on each call, and this class keeps no adapter between calls.
    return proxyRetrofitAdapter(component, retrofitProvider.get());
  }

  public static G0 create(ApplicationComponent component, Provider<Retrofit> retrofitProvider) {
    return new G0(component, retrofitProvider);
  }

  public static TelemetryHttpAdapter proxyRetrofitAdapter(ApplicationComponent instance,
      Retrofit retrofit) {
    TelemetryHttpAdapter adapter = instance.telemetryHttpAdapter(retrofit);
    // If the component returns null, this throws a NullPointerException here, so the null never
    // reaches the places that inject the adapter.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
