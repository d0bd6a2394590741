/*
 * Supplies an OidcTokenLoader assembled by ApplicationComponent.provideOidcClient from a
 * TokenStorage, an OidcAdapter, the SDK parameters, an OidcTokenProvider and a g0_2 value. get()
 * resolves the five providers in constructor order and calls the static provideOidcClient, which
 * null-checks the component's return value. AuthInterceptorFactory in this package takes an
 * OidcTokenLoader among its inputs, the same type this factory produces.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.OidcAdapter;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;
import com.zalririx.sdk.internal.oidc.OidcTokenLoader;
import com.zalririx.sdk.internal.oidc.OidcTokenProvider;
import com.zalririx.sdk.internal.utils.TokenStorage;

import dagger.internal.Provider;
import kotlinx.coroutines.g0_2;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class OidcClientFactory implements Factory<OidcTokenLoader> {
    private final Provider<OidcAdapter> adapterProvider;
    private final ApplicationComponent component;
    private final Provider<g0_2> dispatcherProvider;
    private final Provider<ZalririxSdkParameters> parametersProvider;
    /**
     * Named tokenProvider, but it holds a Provider of OidcTokenProvider. That is a separate input
     * from the OidcTokenLoader this factory builds.
     */
    private final Provider<OidcTokenProvider> tokenProvider;
    private final Provider<TokenStorage> storageProvider;

    /**
     * The constructor order is storage, adapter, parameters, tokenProvider, dispatcher, which
     * differs from the field order. create() and get() match the constructor. Each position has a
     * distinct type, so misplaced arguments fail to compile.
     */
    public OidcClientFactory(ApplicationComponent component, Provider<TokenStorage> storageProvider, Provider<OidcAdapter> adapterProvider, Provider<ZalririxSdkParameters> parametersProvider, Provider<OidcTokenProvider> tokenProvider, Provider<g0_2> dispatcherProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.adapterProvider = adapterProvider;
        this.parametersProvider = parametersProvider;
        this.tokenProvider = tokenProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public OidcTokenLoader get() {
        // Providers are read left to right on every call, starting with storage; the loader is not
        // kept here.
        return provideOidcClient(this.component, this.storageProvider.get(), this.adapterProvider.get(), this.parametersProvider.get(), this.tokenProvider.get(), this.dispatcherProvider.get());
    }

    public static OidcClientFactory create(ApplicationComponent component, Provider<TokenStorage> storageProvider, Provider<OidcAdapter> adapterProvider, Provider<ZalririxSdkParameters> parametersProvider, Provider<OidcTokenProvider> tokenProvider, Provider<g0_2> dispatcherProvider) {
        return new OidcClientFactory(component, storageProvider, adapterProvider, parametersProvider, tokenProvider, dispatcherProvider);
    }

    /**
     * Static form for callers holding all five values. The module result goes through
     * Preconditions2.checkNotNull.
     */
    public static OidcTokenLoader provideOidcClient(ApplicationComponent component, TokenStorage storage, OidcAdapter adapter, ZalririxSdkParameters parameters, OidcTokenProvider tokenProvider, g0_2 dispatcher) {
        OidcTokenLoader tokenLoader = component.provideOidcClient(storage, adapter, parameters, tokenProvider, dispatcher);
        Preconditions2.checkNotNull(tokenLoader);
        return tokenLoader;
    }
}
