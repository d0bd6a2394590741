/*
 * Supplies the IdleMonitor, which the component builds from a Context, a kotlinx.coroutines.g0_2
 * scope and an IdleState. On each get() the three raw providers are read in that order and their
 * values cast. The values then go to provideIdleMonitor, which throws NullPointerException if the
 * component returns null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.internal.services.idle.IdleMonitor;
import com.zalririx.sdk.internal.services.idle.IdleState;

public final class IdleMonitorFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider idleStateProvider;
    private final javax.inject.Provider scopeProvider;

    /**
     * Parameter order is context, scope, idleState, matching the casts in get(); the fields are
     * declared in another order, which has no effect.
     */
    public IdleMonitorFactory(ApplicationComponent component, javax.inject.Provider context, javax.inject.Provider scope, javax.inject.Provider idleState) {
        this.component = component;
        this.contextProvider = context;
        this.scopeProvider = scope;
        this.idleStateProvider = idleState;
    }

    @Override
    public IdleMonitor get() {
        return provideIdleMonitor(this.component, (Context) this.contextProvider.get(), (kotlinx.coroutines.g0_2) this.scopeProvider.get(), (IdleState) this.idleStateProvider.get());
    }

    public static IdleMonitorFactory create(ApplicationComponent component, javax.inject.Provider context, javax.inject.Provider scope, javax.inject.Provider idleState) {
        return new IdleMonitorFactory(component, context, scope, idleState);
    }

    /**
     * Static, so a caller that already holds the three values can build the monitor without a
     * factory.
     */
    public static IdleMonitor provideIdleMonitor(ApplicationComponent instance, Context context, kotlinx.coroutines.g0_2 scope, IdleState idleState) {
        IdleMonitor idleMonitor = instance.provideIdleMonitor(context, scope, idleState);
        dagger.internal.Preconditions.checkNotNullFromProvides(idleMonitor);
        return idleMonitor;
    }
}
