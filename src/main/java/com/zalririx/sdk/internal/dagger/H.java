package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.adapters.CustomerCareHttpAdapter;
import gd0.a_2;
import retrofit2.Retrofit;

/**
 * Supplies the CustomerCareHttpAdapter that the component builds from Retrofit.
 */
public final class H implements d_2<CustomerCareHttpAdapter> {
  private final ApplicationComponent component;

  private final a_2<Retrofit> retrofitProvider;

  public H(ApplicationComponent component, a_2<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCareHttpAdapter get() {
    // The Retrofit provider is resolved on every get(), so this class keeps no adapter between
    // calls.
    return proxyApiAdapter(component, retrofitProvider.get());
  }

  public static H create(ApplicationComponent component, a_2<Retrofit> retrofitProvider) {
    return new H(component, retrofitProvider);
  }

  public static CustomerCareHttpAdapter proxyApiAdapter(ApplicationComponent instance,
      Retrofit retrofit) {
    CustomerCareHttpAdapter adapter = instance.customerCareHttpAdapter(retrofit);
    b_2.k(adapter);
    return adapter;
  }
}
