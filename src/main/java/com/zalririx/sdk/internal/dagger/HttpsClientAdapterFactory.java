package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

/**
 * Supplies an HttpRequestConfiguration built from the SDK parameters. The class name does not
 * match the type it produces.
 */
public final class HttpsClientAdapterFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider parametersProvider;

    public HttpsClientAdapterFactory(ApplicationComponent component, javax.inject.Provider parameters) {
        this.component = component;
        this.parametersProvider = parameters;
    }

    @Override
    public HttpRequestConfiguration get() {
        return provideHttpsClientAdapter(this.component, (ZalririxSdkParameters) this.parametersProvider.get());
    }

    public static HttpsClientAdapterFactory create(ApplicationComponent component, javax.inject.Provider parameters) {
        return new HttpsClientAdapterFactory(component, parameters);
    }

    /**
     * Static, so the configuration can be built from ZalririxSdkParameters without creating a
     * factory.
     */
    public static HttpRequestConfiguration provideHttpsClientAdapter(ApplicationComponent instance, ZalririxSdkParameters parameters) {
        HttpRequestConfiguration configuration = instance.provideHttpRequestConfiguration(parameters);
        dagger.internal.Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
