package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.authentication.UnauthorizedContext;
import com.zalririx.sdk.internal.adapters.https.adapters.AuthApiAdapter;
import com.zalririx.sdk.internal.services.oidc.OidcTokenService;
import com.zalririx.sdk.internal.utils.TokenStorage;

/**
 * Supplies an UnauthorizedContext from an auth adapter, an API token string, token storage and an
 * OIDC token service.
 */
public final class UnauthorizedContextFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 adapterProvider;
    private final gd0.a_2 oidcProvider;
    private final gd0.a_2 tokenProvider;
    private final gd0.a_2 utilsProvider;

    /**
     * Argument order is api, token, utils, oidc. Two providers passed in swapped order still
     * compile and only fail at get() with a ClassCastException.
     */
    public UnauthorizedContextFactory(ApplicationComponent component, gd0.a_2 api, gd0.a_2 token, gd0.a_2 utils, gd0.a_2 oidc) {
        this.component = component;
        this.adapterProvider = api;
        this.tokenProvider = token;
        this.utilsProvider = utils;
        this.oidcProvider = oidc;
    }

    @Override
    public UnauthorizedContext get() {
        // Java evaluates arguments left to right, so if one provider throws, the later ones are
        // not called.
        return provideUnauthorizedContext(this.component, (AuthApiAdapter) this.adapterProvider.get(), (String) this.tokenProvider.get(), (TokenStorage) this.utilsProvider.get(), (OidcTokenService) this.oidcProvider.get());
    }

    public static UnauthorizedContextFactory create(ApplicationComponent component, gd0.a_2 api, gd0.a_2 token, gd0.a_2 utils, gd0.a_2 oidc) {
        return new UnauthorizedContextFactory(component, api, token, utils, oidc);
    }

    public static UnauthorizedContext provideUnauthorizedContext(ApplicationComponent instance, AuthApiAdapter authApiAdapter, String apiToken, TokenStorage utils, OidcTokenService oidc) {
        UnauthorizedContext unauthorizedContext = instance.provideUnauthorizedContext(authApiAdapter, apiToken, utils, oidc);
        af0.b_2.k(unauthorizedContext);
        return unauthorizedContext;
    }
}
