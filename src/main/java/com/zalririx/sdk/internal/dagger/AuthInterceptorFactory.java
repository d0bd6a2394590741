/*
 * Supplies an OkHttp Interceptor by passing SDK parameters, a TokenStorage, an
 * HttpRequestConfiguration and an OidcTokenLoader to ApplicationComponent.provideAuthInterceptor.
 * The factory stores the component plus one provider per input. get() resolves the four providers
 * and calls the static provideAuthInterceptor, which null-checks what the component returns.
 * ApiServiceFactory and RetrofitClientFactory in this package both take a Provider<Interceptor>,
 * the same type this factory produces.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;
import com.zalririx.sdk.internal.oidc.OidcTokenLoader;
import com.zalririx.sdk.internal.utils.TokenStorage;

import dagger.internal.Provider;
import okhttp3.Interceptor;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class AuthInterceptorFactory implements Factory<Interceptor> {
    private final Provider<HttpRequestConfiguration> configurationProvider;
    private final ApplicationComponent component;
    private final Provider<OidcTokenLoader> oidcProvider;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    private final Provider<TokenStorage> storageProvider;

    /**
     * The parameter order (parameters, storage, configuration, oidc) differs from the field
     * declaration order. create() and get() follow this constructor order.
     */
    public AuthInterceptorFactory(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<TokenStorage> storageProvider, Provider<HttpRequestConfiguration> configurationProvider, Provider<OidcTokenLoader> oidcProvider) {
        this.component = component;
        this.parametersProvider = parametersProvider;
        this.storageProvider = storageProvider;
        this.configurationProvider = configurationProvider;
        this.oidcProvider = oidcProvider;
    }

    @Override
    public Interceptor get() {
        // Each call resolves all four providers afresh, in the order parameters, storage,
        // configuration, oidc, before the component is reached.
        return provideAuthInterceptor(this.component, this.parametersProvider.get(), this.storageProvider.get(), this.configurationProvider.get(), this.oidcProvider.get());
    }

    public static AuthInterceptorFactory create(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider, Provider<TokenStorage> storageProvider, Provider<HttpRequestConfiguration> configurationProvider, Provider<OidcTokenLoader> oidcProvider) {
        return new AuthInterceptorFactory(component, parametersProvider, storageProvider, configurationProvider, oidcProvider);
    }

    /**
     * Inputs go to the component unchanged, even if null; only the component's return value is
     * checked.
     */
    public static Interceptor provideAuthInterceptor(ApplicationComponent component, ZalririxSdkParameters parameters, TokenStorage storage, HttpRequestConfiguration configuration, OidcTokenLoader oidc) {
        Interceptor interceptor = component.provideAuthInterceptor(parameters, storage, configuration, oidc);
        Preconditions2.checkNotNull(interceptor);
        return interceptor;
    }
}
