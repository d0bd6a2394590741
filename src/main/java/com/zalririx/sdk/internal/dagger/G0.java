package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.adapters.TelemetryHttpAdapter;
import gd0.a_2;
import retrofit2.Retrofit;

/**
 * Supplies the TelemetryHttpAdapter that the component builds on top of a Retrofit instance.
 */
public final class G0 implements d_2<TelemetryHttpAdapter> {
  private final ApplicationComponent component;

  private final a_2<Retrofit> retrofitProvider;

  public G0(ApplicationComponent component, a_2<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelemetryHttpAdapter get() {
    // Retrofit is fetched on every call. Whether adapters share one instance depends on that
    // provider, not on this class.
    return proxyRetrofitAdapter(component, retrofitProvider.get());
  }

  public static G0 create(ApplicationComponent component, a_2<Retrofit> retrofitProvider) {
    return new G0(component, retrofitProvider);
  }

  public static TelemetryHttpAdapter proxyRetrofitAdapter(ApplicationComponent instance,
      Retrofit retrofit) {
    TelemetryHttpAdapter adapter = instance.telemetryHttpAdapter(retrofit);
    b_2.k(adapter);
    return adapter;
  }
}
