/*
 * Supplies an IdleState that the component builds from a ServerClock and an AndroidOsBridge. Each
 * get() reads both raw providers, casts them and passes them through provideIdleState, which
 * throws NullPointerException on a null result.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.os.AndroidOsBridge;
import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.idle.IdleState;

public final class IdleDetectorFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider osProvider;
    private final javax.inject.Provider serviceProvider;

    /**
     * Takes the ServerClock provider before the OS one, the reverse of the field order. Swapping
     * them still compiles and fails only with ClassCastException in get().
     */
    public IdleDetectorFactory(ApplicationComponent component, javax.inject.Provider service, javax.inject.Provider os) {
        this.component = component;
        this.serviceProvider = service;
        this.osProvider = os;
    }

    @Override
    public IdleState get() {
        return provideIdleState(this.component, (ServerClock) this.serviceProvider.get(), (AndroidOsBridge) this.osProvider.get());
    }

    public static IdleDetectorFactory create(ApplicationComponent component, javax.inject.Provider service, javax.inject.Provider os) {
        return new IdleDetectorFactory(component, service, os);
    }

    public static IdleState provideIdleState(ApplicationComponent instance, ServerClock serverClock, AndroidOsBridge os) {
        IdleState idleState = instance.provideIdleState(serverClock, os);
        dagger.internal.Preconditions.checkNotNullFromProvides(idleState);
        return idleState;
    }
}
