package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

/**
 * Supplies an HttpRequestConfiguration built from the SDK parameters. The class name does not
 * match the type it produces.
 */
public final class HttpsClientAdapterFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 parametersProvider;

    public HttpsClientAdapterFactory(ApplicationComponent component, gd0.a_2 parameters) {
        this.component = component;
        this.parametersProvider = parameters;
    }

    @Override
    public HttpRequestConfiguration get() {
        return provideHttpsClientAdapter(this.component, (ZalririxSdkParameters) this.parametersProvider.get());
    }

    public static HttpsClientAdapterFactory create(ApplicationComponent component, gd0.a_2 parameters) {
        return new HttpsClientAdapterFactory(component, parameters);
    }

    /**
     * Static, so the configuration can be built from ZalririxSdkParameters without creating a
     * factory.
     */
    public static HttpRequestConfiguration provideHttpsClientAdapter(ApplicationComponent instance, ZalririxSdkParameters parameters) {
        HttpRequestConfiguration configuration = instance.provideHttpRequestConfiguration(parameters);
        af0.b_2.k(configuration);
        return configuration;
    }
}
