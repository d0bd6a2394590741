package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor;
import gd0.a_2;

/**
 * Supplies the HeadersInterceptor that the component builds from the HTTP request configuration.
 */
public final class G implements d_2<HeadersInterceptor> {
  private final ApplicationComponent component;

  private final a_2<HttpRequestConfiguration> clientProvider;

  public G(ApplicationComponent component, a_2<HttpRequestConfiguration> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // The configuration is read from its provider on each call and is never stored here, so each
    // interceptor sees what the provider returns at that moment.
    return proxyHeadersInterceptor(component, clientProvider.get());
  }

  public static G create(ApplicationComponent component,
      a_2<HttpRequestConfiguration> clientProvider) {
    return new G(component, clientProvider);
  }

  public static HeadersInterceptor proxyHeadersInterceptor(ApplicationComponent instance,
      HttpRequestConfiguration client) {
    HeadersInterceptor interceptor = instance.headersInterceptor(client);
    b_2.k(interceptor);
    return interceptor;
  }
}
