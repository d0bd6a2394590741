/*
 * Turns ZalririxSdkParameters into an HttpRequestConfiguration by way of the component. get()
 * reads the parameters from its raw provider, casts them and delegates to the static builder,
 * which throws NullPointerException if the component returns null.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

/**
 * Supplies an HttpRequestConfiguration built from the SDK parameters.
 */
public final class HttpRequestConfigurationFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    /**
     * Raw Provider; its value is cast to ZalririxSdkParameters in get(), so a wrong type shows up
     * there as ClassCastException.
     */
    private final javax.inject.Provider parametersProvider;

    public HttpRequestConfigurationFactory(ApplicationComponent component, javax.inject.Provider parameters) {
        this.component = component;
        this.parametersProvider = parameters;
    }

    @Override
    public HttpRequestConfiguration get() {
        // The parameters are read from the provider again on each call.
        return provideHttpRequestConfiguration(this.component, (ZalririxSdkParameters) this.parametersProvider.get());
    }

    public static HttpRequestConfigurationFactory create(ApplicationComponent component, javax.inject.Provider parameters) {
        return new HttpRequestConfigurationFactory(component, parameters);
    }

    /**
     * Static, so the configuration can be built from ZalririxSdkParameters without creating a
     * factory.
     */
    public static HttpRequestConfiguration provideHttpRequestConfiguration(ApplicationComponent instance, ZalririxSdkParameters parameters) {
        // The parameters pass through unchanged; all building happens in the component.
        HttpRequestConfiguration configuration = instance.provideHttpRequestConfiguration(parameters);
        dagger.internal.Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
