/*
 * Produces an AuthStateProvider from ServiceModule.provideSessionCoordinator. Its inputs are two
 * TokenStorage values, a Session, an UnauthorizedContext, a g0_2 value and a DispatcherProvider.
 * get() resolves the six providers in constructor order and hands them to the static
 * provideSessionCoordinator, which null-checks the module's result. The two TokenStorage inputs
 * share one type, so only their position keeps them apart.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.Session;
import com.zalririx.sdk.api.services.authentication.UnauthorizedContext;
import com.zalririx.sdk.internal.utils.AuthStateProvider;
import com.zalririx.sdk.internal.utils.DispatcherProvider;
import com.zalririx.sdk.internal.utils.TokenStorage;

import dagger.internal.Provider;
import kotlinx.coroutines.g0_2;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class SessionCoordinatorFactory implements Factory<AuthStateProvider> {
    private final ServiceModule component;
    /**
     * First of two TokenStorage providers; its value fills the module's fileStore position.
     */
    private final Provider<TokenStorage> fileStoreProvider;
    /**
     * Same type as fileStoreProvider. Exchanging the two in create(), the constructor or get()
     * still compiles, but each storage would then land in the other's slot.
     */
    private final Provider<TokenStorage> keyValueProvider;
    private final Provider<DispatcherProvider> cacheProvider;
    /**
     * Named isRunning, but it holds a Provider of Session, whose value becomes the module's third
     * argument.
     */
    private final Provider<Session> isRunningProvider;
    private final Provider<UnauthorizedContext> unauthorizedContextProvider;
    private final Provider<g0_2> dispatcherProvider;

    /**
     * cacheProvider comes last in the constructor, although it is declared earlier among the
     * fields. create() and get() follow the constructor order.
     */
    public SessionCoordinatorFactory(ServiceModule component, Provider<TokenStorage> fileStoreProvider, Provider<TokenStorage> keyValueProvider, Provider<Session> isRunningProvider, Provider<UnauthorizedContext> unauthorizedContextProvider, Provider<g0_2> dispatcherProvider, Provider<DispatcherProvider> cacheProvider) {
        this.component = component;
        this.fileStoreProvider = fileStoreProvider;
        this.keyValueProvider = keyValueProvider;
        this.isRunningProvider = isRunningProvider;
        this.unauthorizedContextProvider = unauthorizedContextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public AuthStateProvider get() {
        // fileStore is resolved before keyValue on each call, matching the module's argument
        // order.
        return provideSessionCoordinator(this.component, this.fileStoreProvider.get(), this.keyValueProvider.get(), this.isRunningProvider.get(), this.unauthorizedContextProvider.get(), this.dispatcherProvider.get(), this.cacheProvider.get());
    }

    public static SessionCoordinatorFactory create(ServiceModule component, Provider<TokenStorage> fileStoreProvider, Provider<TokenStorage> keyValueProvider, Provider<Session> isRunningProvider, Provider<UnauthorizedContext> unauthorizedContextProvider, Provider<g0_2> dispatcherProvider, Provider<DispatcherProvider> cacheProvider) {
        return new SessionCoordinatorFactory(component, fileStoreProvider, keyValueProvider, isRunningProvider, unauthorizedContextProvider, dispatcherProvider, cacheProvider);
    }

    /**
     * The module result is passed through Preconditions2.checkNotNull before being handed out.
     */
    public static AuthStateProvider provideSessionCoordinator(ServiceModule component, TokenStorage fileStore, TokenStorage keyValue, Session isRunning, UnauthorizedContext unauthorizedContext, g0_2 dispatcher, DispatcherProvider cache) {
        AuthStateProvider authStateProvider = component.provideSessionCoordinator(fileStore, keyValue, isRunning, unauthorizedContext, dispatcher, cache);
        Preconditions2.checkNotNull(authStateProvider);
        return authStateProvider;
    }
}
