/*
 * Yields a HeadersInterceptor that ApplicationComponent.headersInterceptor makes from the
 * HttpRequestConfiguration its provider supplies. get() resolves the configuration and delegates
 * to the static proxyHeadersInterceptor, which checks the result for null.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.adapters.https.interceptors.HeadersInterceptor;
import javax.inject.Provider;

public final class HeadersInterceptorFactory implements Factory<HeadersInterceptor> {
  private final ApplicationComponent component;

  private final Provider<HttpRequestConfiguration> configurationProvider;

  public HeadersInterceptorFactory(ApplicationComponent component, Provider<HttpRequestConfiguration> configurationProvider) {
    this.component = component;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // The configuration is read from the provider on every call, so each call hands the component
    // whatever configuration the provider returns at that moment.
    return proxyHeadersInterceptor(component, configurationProvider.get());
  }

  public static HeadersInterceptorFactory create(ApplicationComponent component,
      Provider<HttpRequestConfiguration> configurationProvider) {
    // Only stores the providers; no configuration is requested until get() runs.
    return new HeadersInterceptorFactory(component, configurationProvider);
  }

  public static HeadersInterceptor proxyHeadersInterceptor(ApplicationComponent instance,
      HttpRequestConfiguration configuration) {
    HeadersInterceptor interceptor = instance.headersInterceptor(configuration);
    // A null interceptor causes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
