package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;
import com.zalririx.sdk.internal.oidc.OidcTokenLoader;
import com.zalririx.sdk.internal.utils.TokenStorage;

import dagger.internal.Provider;
import okhttp3.Interceptor;
import app.util3.Preconditions2;
import dagger.internal.Factory;

/**
 * Supplies the okhttp Interceptor built by ApplicationComponent.provideAuthInterceptor. It is
 * exposed as the plain Interceptor type, not as a subclass.
 */
public final class AuthInterceptorFactory implements Factory<Interceptor> {
    private final Provider<HttpRequestConfiguration> adapterProvider;
    private final ApplicationComponent component;
    private final Provider<OidcTokenLoader> oidcProvider;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    private final Provider<TokenStorage> storageProvider;

    /**
     * The parameter order (parameters, storage, adapter, oidc) differs from the field declaration
     * order. create() and get() follow this constructor order.
     */
    public AuthInterceptorFactory(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<TokenStorage> storageProvider, Provider<HttpRequestConfiguration> adapterProvider, Provider<OidcTokenLoader> oidcProvider) {
        this.component = component;
        this.parametersProvider = parametersProvider;
        this.storageProvider = storageProvider;
        this.adapterProvider = adapterProvider;
        this.oidcProvider = oidcProvider;
    }

    @Override
    public Interceptor get() {
        // Every provider is asked again on each call, because no instance is kept here.
        return provideAuthInterceptor(this.component, this.parametersProvider.get(), this.storageProvider.get(), this.adapterProvider.get(), this.oidcProvider.get());
    }

    public static AuthInterceptorFactory create(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<TokenStorage> storageProvider, Provider<HttpRequestConfiguration> adapterProvider, Provider<OidcTokenLoader> oidcProvider) {
        return new AuthInterceptorFactory(component, parametersProvider, storageProvider, adapterProvider, oidcProvider);
    }

    /**
     * Static entry point for callers that already hold the dependencies. The result is checked for
     * null before return.
     */
    public static Interceptor provideAuthInterceptor(ApplicationComponent component, ZalririxSdkParameters parameters, TokenStorage storage, HttpRequestConfiguration adapter, OidcTokenLoader oidc) {
        Interceptor interceptor = component.provideAuthInterceptor(parameters, storage, adapter, oidc);
        Preconditions2.checkNotNull(interceptor);
        return interceptor;
    }
}
