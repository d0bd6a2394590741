package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.api.services.customerCare.CustomerCareProvider;
import com.zalririx.sdk.internal.adapters.https.adapters.CustomerCareHttpAdapter;
import gd0.a_2;

/**
 * Supplies the public CustomerCareProvider, backed by the HTTP adapter that the component
 * receives.
 */
public final class I implements d_2<CustomerCareProvider> {
  private final ApplicationComponent component;

  private final a_2<CustomerCareHttpAdapter> adapterProvider;

  public I(ApplicationComponent component, a_2<CustomerCareHttpAdapter> adapterProvider) {
    this.component = component;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CustomerCareProvider get() {
    // The adapter is requested from its provider on each call, so this class never holds the
    // adapter between calls.
    return proxyCustomerCareProvider(component, adapterProvider.get());
  }

  public static I create(ApplicationComponent component,
      a_2<CustomerCareHttpAdapter> adapterProvider) {
    return new I(component, adapterProvider);
  }

  public static CustomerCareProvider proxyCustomerCareProvider(ApplicationComponent instance,
      CustomerCareHttpAdapter adapter) {
    CustomerCareProvider provider = instance.customerCareProvider(adapter);
    b_2.k(provider);
    return provider;
  }
}
