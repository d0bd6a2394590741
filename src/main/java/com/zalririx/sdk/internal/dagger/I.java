/*
 * Supplies the CustomerCareProvider by passing the CustomerCareHttpAdapter from its provider to
 * ApplicationComponent.customerCareProvider and rejecting null. It depends on the same
 * CustomerCareHttpAdapter type that H produces.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider;
import com.zalririx.sdk.internal.adapters.https.adapters.CustomerCareHttpAdapter;
import javax.inject.Provider;

public final class I implements Factory<CustomerCareProvider> {
  private final ApplicationComponent component;

  private final Provider<CustomerCareHttpAdapter> adapterProvider;

  public I(ApplicationComponent component, Provider<CustomerCareHttpAdapter> adapterProvider) {
    this.component = component;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CustomerCareProvider get() {
    // Each call fetches the adapter again before calling the component; this class does no
    // caching.
    return proxyCustomerCareProvider(component, adapterProvider.get());
  }

  public static I create(ApplicationComponent component,
      Provider<CustomerCareHttpAdapter> adapterProvider) {
    return new I(component, adapterProvider);
  }

  public static CustomerCareProvider proxyCustomerCareProvider(ApplicationComponent instance,
      CustomerCareHttpAdapter adapter) {
    CustomerCareProvider provider = instance.customerCareProvider(adapter);
    // Throws NullPointerException when the component returns null, so the places that inject it
    // always get a provider object.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
