package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter;
import com.zalririx.sdk.internal.services.tracking.flushing.EventsBatchFlusher;
import com.zalririx.sdk.internal.services.tracking.flushing.FlushingDispatcher;

/**
 * Supplies the FlushingDispatcher that pairs SQLite event storage with an EventsBatchFlusher.
 */
public final class FlushingDispatcherFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 policyProvider;
    private final gd0.a_2 storeProvider;

    /**
     * The constructor takes store before policy, although the fields are declared the other way.
     * In get(), store maps to EventsSqliteAdapter and policy to EventsBatchFlusher.
     */
    public FlushingDispatcherFactory(ApplicationComponent component, gd0.a_2 store, gd0.a_2 policy) {
        this.component = component;
        this.storeProvider = store;
        this.policyProvider = policy;
    }

    @Override
    public FlushingDispatcher get() {
        return provideFlushingDispatcher(this.component, (EventsSqliteAdapter) this.storeProvider.get(), (EventsBatchFlusher) this.policyProvider.get());
    }

    public static FlushingDispatcherFactory create(ApplicationComponent component, gd0.a_2 store, gd0.a_2 policy) {
        return new FlushingDispatcherFactory(component, store, policy);
    }

    public static FlushingDispatcher provideFlushingDispatcher(ApplicationComponent instance, EventsSqliteAdapter storage, EventsBatchFlusher policy) {
        FlushingDispatcher flushingDispatcher = instance.provideFlushingDispatcher(storage, policy);
        af0.b_2.k(flushingDispatcher);
        return flushingDispatcher;
    }
}
