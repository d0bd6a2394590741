/*
 * Supplies the HeartbeatService, which the component creates from a Context and a ServerClock.
 * get() draws one value from each raw provider, casts it and passes both to the static
 * provideHeartbeatService. Its null check turns a null result into a NullPointerException.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.heartbeat.HeartbeatService;

public final class HeartbeatServiceFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider contextProvider;
    /**
     * Named serviceProvider but read as a ServerClock; what it yields must be of that type, or
     * get() throws ClassCastException.
     */
    private final javax.inject.Provider serviceProvider;

    public HeartbeatServiceFactory(ApplicationComponent component, javax.inject.Provider context, javax.inject.Provider service) {
        this.component = component;
        this.contextProvider = context;
        this.serviceProvider = service;
    }

    @Override
    public HeartbeatService get() {
        // The Context is fetched before the ServerClock, following argument order.
        return provideHeartbeatService(this.component, (Context) this.contextProvider.get(), (ServerClock) this.serviceProvider.get());
    }

    public static HeartbeatServiceFactory create(ApplicationComponent component, javax.inject.Provider context, javax.inject.Provider service) {
        return new HeartbeatServiceFactory(component, context, service);
    }

    public static HeartbeatService provideHeartbeatService(ApplicationComponent instance, Context context, ServerClock serverClock) {
        HeartbeatService heartbeatService = instance.provideHeartbeatService(context, serverClock);
        dagger.internal.Preconditions.checkNotNullFromProvides(heartbeatService);
        return heartbeatService;
    }
}
