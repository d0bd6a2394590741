/*
 * Supplies a FakePositionProviderFactory built by ServiceModule.provideLocationService from a
 * ServerClock, SharedPreferences and a Context. The factory keeps one provider for each input.
 * get() resolves them in the order clock, preferences, context and hands them to the static
 * provideLocationService. That method's null check covers only the module's result.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.position.FakePositionProviderFactory;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class LocationServiceFactory implements Factory<FakePositionProviderFactory> {
    private final ServiceModule component;
    private final Provider<Context> contextProvider;
    /**
     * Yields the ServerClock that is passed to the module first.
     */
    private final Provider<ServerClock> serviceProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * Context comes last here, although its field is declared first. create() and get() follow
     * this constructor order, so a caller of create() must pass the ServerClock provider second,
     * right after the module.
     */
    public LocationServiceFactory(ServiceModule component, Provider<ServerClock> serviceProvider, Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        this.component = component;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FakePositionProviderFactory get() {
        // Every call reads all three providers again; nothing is cached between calls.
        return provideLocationService(this.component, this.serviceProvider.get(), this.preferencesProvider.get(), this.contextProvider.get());
    }

    public static LocationServiceFactory create(ServiceModule component, Provider<ServerClock> serviceProvider, Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        return new LocationServiceFactory(component, serviceProvider, preferencesProvider, contextProvider);
    }

    /**
     * Static form for callers holding the three values. The result passes
     * Preconditions2.checkNotNull.
     */
    public static FakePositionProviderFactory provideLocationService(ServiceModule component, ServerClock service, SharedPreferences preferences, Context context) {
        FakePositionProviderFactory locationService = component.provideLocationService(service, preferences, context);
        Preconditions2.checkNotNull(locationService);
        return locationService;
    }
}
