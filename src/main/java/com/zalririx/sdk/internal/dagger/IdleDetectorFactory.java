package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.os.AndroidOsBridge;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.idle.IdleState;

/**
 * Supplies the IdleState from the server clock and the OS bridge. The class name differs from the
 * type it produces.
 */
public final class IdleDetectorFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 osProvider;
    private final gd0.a_2 serviceProvider;

    /**
     * The constructor takes service before os, and create() keeps that order. A swap only surfaces
     * as a ClassCastException in get().
     */
    public IdleDetectorFactory(ApplicationComponent component, gd0.a_2 service, gd0.a_2 os) {
        this.component = component;
        this.serviceProvider = service;
        this.osProvider = os;
    }

    @Override
    public IdleState get() {
        return provideIdleState(this.component, (ServerClock) this.serviceProvider.get(), (AndroidOsBridge) this.osProvider.get());
    }

    public static IdleDetectorFactory create(ApplicationComponent component, gd0.a_2 service, gd0.a_2 os) {
        return new IdleDetectorFactory(component, service, os);
    }

    public static IdleState provideIdleState(ApplicationComponent instance, ServerClock serverClock, AndroidOsBridge os) {
        IdleState idleState = instance.provideIdleState(serverClock, os);
        af0.b_2.k(idleState);
        return idleState;
    }
}
