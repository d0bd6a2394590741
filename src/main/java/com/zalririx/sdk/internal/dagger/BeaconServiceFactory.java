/*
 * Produces a BeaconService by passing an Android Context, a g0_2 value, a
 * BluetoothPermissionChecker and JourneyDependencies to ApplicationComponent.provideBeaconService.
 * get() pulls one value from each provider and forwards them to the static provideBeaconService,
 * which null-checks the component's result. The BluetoothPermissionChecker input has the same type
 * that BluetoothPermissionCheckerFactory in this package produces.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.api.utils.BluetoothPermissionChecker;
import com.zalririx.sdk.internal.services.beacons.BeaconService;
import com.zalririx.sdk.internal.services.tracking.journey.dependencies.JourneyDependencies;

import dagger.internal.Provider;
import kotlinx.coroutines.g0_2;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class BeaconServiceFactory implements Factory<BeaconService> {
    private final ApplicationComponent component;
    private final Provider<Context> contextProvider;
    private final Provider<g0_2> dispatcherProvider;
    private final Provider<JourneyDependencies> journeyDependenciesProvider;
    private final Provider<BluetoothPermissionChecker> permissionCheckerProvider;

    /**
     * The constructor takes permissionCheckerProvider before journeyDependenciesProvider, the
     * reverse of the field declaration order. create() and get() use the constructor order. The
     * two providers have different types, so swapping them would not compile.
     */
    public BeaconServiceFactory(ApplicationComponent component, Provider<Context> contextProvider, Provider<g0_2> dispatcherProvider, Provider<BluetoothPermissionChecker> permissionCheckerProvider, Provider<JourneyDependencies> journeyDependenciesProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.journeyDependenciesProvider = journeyDependenciesProvider;
    }

    @Override
    public BeaconService get() {
        // Context is resolved first and journeyDependencies last on each call. Nothing is cached
        // here between calls, so every get() reaches the component again.
        return provideBeaconService(this.component, this.contextProvider.get(), this.dispatcherProvider.get(), this.permissionCheckerProvider.get(), this.journeyDependenciesProvider.get());
    }

    public static BeaconServiceFactory create(ApplicationComponent component, Provider<Context> contextProvider, Provider<g0_2> dispatcherProvider, Provider<BluetoothPermissionChecker> permissionCheckerProvider, Provider<JourneyDependencies> journeyDependenciesProvider) {
        return new BeaconServiceFactory(component, contextProvider, dispatcherProvider, permissionCheckerProvider, journeyDependenciesProvider);
    }

    /**
     * These parameters keep provider-style names but hold resolved values, not Provider
     * instances. The result passes Preconditions2.checkNotNull.
     */
    public static BeaconService provideBeaconService(ApplicationComponent component, Context context, g0_2 dispatcherProvider, BluetoothPermissionChecker permissionCheckerProvider, JourneyDependencies journeyDependenciesProvider) {
        BeaconService beaconService = component.provideBeaconService(context, dispatcherProvider, permissionCheckerProvider, journeyDependenciesProvider);
        Preconditions2.checkNotNull(beaconService);
        return beaconService;
    }
}
