/*
 * Supplies a GpsPositionProvider through PositionModule rather than the component. Its seven
 * inputs come from raw providers: a Context, a ServerClock, a LocationProvider, a
 * LocationPermissionChecker, a PositionStatusMonitor, a PositionStatusChecker and a
 * DispatcherProvider. Each get() reads them in that order, casts each one and hands them to
 * providePosition. That method calls provideGpsPositionProvider and throws NullPointerException if
 * it returns null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.api.utils.LocationPermissionChecker;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.position.GpsPositionProvider;
import com.zalririx.sdk.internal.services.position.LocationProvider;
import com.zalririx.sdk.internal.services.position.status.PositionStatusChecker;
import com.zalririx.sdk.internal.services.position.status.PositionStatusMonitor;
import com.zalririx.sdk.internal.utils.DispatcherProvider;

public final class PositionFactory implements dagger.internal.Factory {
    /**
     * Named clockProvider but cast to DispatcherProvider in get().
     */
    private final javax.inject.Provider clockProvider;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider locationProvider;
    private final javax.inject.Provider permissionProvider;
    private final PositionModule module;
    /**
     * Named serviceProvider but cast to ServerClock in get().
     */
    private final javax.inject.Provider serviceProvider;
    private final javax.inject.Provider statusCheckerProvider;
    /**
     * statusProvider yields the PositionStatusMonitor and statusCheckerProvider the
     * PositionStatusChecker; the two are easy to confuse when wiring.
     */
    private final javax.inject.Provider statusProvider;

    /**
     * Seven untyped providers come in a fixed order. ServerClock and DispatcherProvider sit apart, so
     * a swap between them compiles and fails only at get().
     */
    public PositionFactory(PositionModule module, javax.inject.Provider context, javax.inject.Provider service, javax.inject.Provider location, javax.inject.Provider permission, javax.inject.Provider status, javax.inject.Provider statusChecker, javax.inject.Provider clock) {
        this.module = module;
        this.contextProvider = context;
        this.serviceProvider = service;
        this.locationProvider = location;
        this.permissionProvider = permission;
        this.statusProvider = status;
        this.statusCheckerProvider = statusChecker;
        this.clockProvider = clock;
    }

    @Override
    public GpsPositionProvider get() {
        // Every provider is queried on each call, left to right, so seven lookups happen before
        // the module runs. A wrong type in any position throws ClassCastException here.
        return providePosition(this.module, (Context) this.contextProvider.get(), (ServerClock) this.serviceProvider.get(), (LocationProvider) this.locationProvider.get(), (LocationPermissionChecker) this.permissionProvider.get(), (PositionStatusMonitor) this.statusProvider.get(), (PositionStatusChecker) this.statusCheckerProvider.get(), (DispatcherProvider) this.clockProvider.get());
    }

    public static PositionFactory create(PositionModule module, javax.inject.Provider context, javax.inject.Provider service, javax.inject.Provider location, javax.inject.Provider permission, javax.inject.Provider status, javax.inject.Provider statusChecker, javax.inject.Provider clock) {
        return new PositionFactory(module, context, service, location, permission, status, statusChecker, clock);
    }

    /**
     * Static entry point that takes the seven values already resolved, in the same order as the
     * constructor, and adds only the null check.
     */
    public static GpsPositionProvider providePosition(PositionModule instance, Context context, ServerClock serverClock, LocationProvider locationProvider, LocationPermissionChecker locationPermissionChecker, PositionStatusMonitor positionStatusMonitor, PositionStatusChecker positionStatusChecker, DispatcherProvider clock) {
        GpsPositionProvider gpsPositionProvider = instance.provideGpsPositionProvider(context, serverClock, locationProvider, locationPermissionChecker, positionStatusMonitor, positionStatusChecker, clock);
        dagger.internal.Preconditions.checkNotNullFromProvides(gpsPositionProvider);
        return gpsPositionProvider;
    }
}
