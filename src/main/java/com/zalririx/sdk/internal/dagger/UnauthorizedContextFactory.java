/*
 * Supplies the UnauthorizedContext, which the component builds from an AuthApiAdapter, a String
 * token, TokenStorage and an OidcTokenService. Each get() queries the four raw providers in that
 * order and casts the values. It passes them to provideUnauthorizedContext, which throws
 * NullPointerException if the component returns null.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.authentication.UnauthorizedContext;
import com.zalririx.sdk.internal.adapters.https.adapters.AuthApiAdapter;
import com.zalririx.sdk.internal.services.oidc.OidcTokenService;
import com.zalririx.sdk.internal.utils.TokenStorage;

public final class UnauthorizedContextFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider adapterProvider;
    private final javax.inject.Provider oidcProvider;
    /**
     * Supplies the String given to the component as apiToken; its value is cast to String in
     * get().
     */
    private final javax.inject.Provider tokenProvider;
    /**
     * Named utilsProvider but read as TokenStorage.
     */
    private final javax.inject.Provider utilsProvider;

    /**
     * Parameters run api, token, utils, oidc, matching get(); the field declarations follow
     * another order, which has no effect.
     */
    public UnauthorizedContextFactory(ApplicationComponent component, javax.inject.Provider api, javax.inject.Provider token, javax.inject.Provider utils, javax.inject.Provider oidc) {
        this.component = component;
        this.adapterProvider = api;
        this.tokenProvider = token;
        this.utilsProvider = utils;
        this.oidcProvider = oidc;
    }

    @Override
    public UnauthorizedContext get() {
        return provideUnauthorizedContext(this.component, (AuthApiAdapter) this.adapterProvider.get(), (String) this.tokenProvider.get(), (TokenStorage) this.utilsProvider.get(), (OidcTokenService) this.oidcProvider.get());
    }

    public static UnauthorizedContextFactory create(ApplicationComponent component, javax.inject.Provider api, javax.inject.Provider token, javax.inject.Provider utils, javax.inject.Provider oidc) {
        return new UnauthorizedContextFactory(component, api, token, utils, oidc);
    }

    /**
     * The null check covers only the returned context, not the arguments passed in.
     */
    public static UnauthorizedContext provideUnauthorizedContext(ApplicationComponent instance, AuthApiAdapter authApiAdapter, String apiToken, TokenStorage utils, OidcTokenService oidc) {
        UnauthorizedContext unauthorizedContext = instance.provideUnauthorizedContext(authApiAdapter, apiToken, utils, oidc);
        dagger.internal.Preconditions.checkNotNullFromProvides(unauthorizedContext);
        return unauthorizedContext;
    }
}
