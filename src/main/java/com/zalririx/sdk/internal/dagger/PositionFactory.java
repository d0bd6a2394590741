package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.api.utils.LocationPermissionChecker;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.position.GpsPositionProvider;
import com.zalririx.sdk.internal.services.position.LocationProvider;
import com.zalririx.sdk.internal.services.position.status.PositionStatusChecker;
import com.zalririx.sdk.internal.services.position.status.PositionStatusMonitor;
import com.zalririx.sdk.internal.utils.Clock2;

/**
 * Supplies the GpsPositionProvider through PositionModule, not ApplicationComponent. It takes
 * seven inputs: context, server clock, location provider, permission checker, status monitor,
 * status checker and clock.
 */
public final class PositionFactory implements cc0.d_2 {
    private final gd0.a_2 clockProvider;
    private final gd0.a_2 contextProvider;
    private final gd0.a_2 locationProvider;
    private final gd0.a_2 permissionProvider;
    private final PositionModule module;
    private final gd0.a_2 serviceProvider;
    private final gd0.a_2 statusCheckerProvider;
    private final gd0.a_2 statusProvider;

    /**
     * Seven untyped providers come in a fixed order. ServerClock and Clock2 sit apart, so a swap
     * between them compiles and fails only at get().
     */
    public PositionFactory(PositionModule module, gd0.a_2 context, gd0.a_2 service, gd0.a_2 location, gd0.a_2 permission, gd0.a_2 status, gd0.a_2 statusChecker, gd0.a_2 clock) {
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
        // Providers are read left to right on every call. If one throws, the later ones are never
        // read and no GpsPositionProvider is built.
        return providePosition(this.module, (Context) this.contextProvider.get(), (ServerClock) this.serviceProvider.get(), (LocationProvider) this.locationProvider.get(), (LocationPermissionChecker) this.permissionProvider.get(), (PositionStatusMonitor) this.statusProvider.get(), (PositionStatusChecker) this.statusCheckerProvider.get(), (Clock2) this.clockProvider.get());
    }

    public static PositionFactory create(PositionModule module, gd0.a_2 context, gd0.a_2 service, gd0.a_2 location, gd0.a_2 permission, gd0.a_2 status, gd0.a_2 statusChecker, gd0.a_2 clock) {
        return new PositionFactory(module, context, service, location, permission, status, statusChecker, clock);
    }

    /**
     * Static, so the provider can be built from ready instances without any providers.
     */
    public static GpsPositionProvider providePosition(PositionModule instance, Context context, ServerClock serverClock, LocationProvider locationProvider, LocationPermissionChecker locationPermissionChecker, PositionStatusMonitor positionStatusMonitor, PositionStatusChecker positionStatusChecker, Clock2 clock) {
        GpsPositionProvider gpsPositionProvider = instance.provideGpsPositionProvider(context, serverClock, locationProvider, locationPermissionChecker, positionStatusMonitor, positionStatusChecker, clock);
        af0.b_2.k(gpsPositionProvider);
        return gpsPositionProvider;
    }
}
