/*
 * Produces the CustomerCareHttpAdapter by passing the Retrofit from its provider to
 * ApplicationComponent.customerCareHttpAdapter and refusing a null result.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.adapters.CustomerCareHttpAdapter;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class H implements Factory<CustomerCareHttpAdapter> {
  private final ApplicationComponent component;

  private final Provider<Retrofit> retrofitProvider;

  public H(ApplicationComponent component, Provider<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCareHttpAdapter get() {
    // Nothing is cached here: each get() fetches Retrofit again and calls the component method
    // again.
    return proxyApiAdapter(component, retrofitProvider.get());
  }

  /**
   * Works like the constructor; it only stores the providers, so no dependency is resolved until
   * get().
   */
  public static H create(ApplicationComponent component, Provider<Retrofit> retrofitProvider) {
    return new H(component, retrofitProvider);
  }

  public static CustomerCareHttpAdapter proxyApiAdapter(ApplicationComponent instance,
      Retrofit retrofit) {
    CustomerCareHttpAdapter adapter = instance.customerCareHttpAdapter(retrofit);
    // Throws NullPointerException when the component returns null.
    Preconditions.checkNotNullFromProvides(adapter);
    return adapter;
  }
}
