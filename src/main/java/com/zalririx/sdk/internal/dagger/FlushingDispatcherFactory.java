/*
 * Supplies a FlushingDispatcher that the component builds from an EventsSqliteAdapter and an
 * EventsBatchFlusher. The factory keeps two untyped providers, and each get() asks both for a
 * value, casts them and passes them to provideFlushingDispatcher. That method throws
 * NullPointerException if the component returns null.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter;
import com.zalririx.sdk.internal.services.tracking.flushing.EventsBatchFlusher;
import com.zalririx.sdk.internal.services.tracking.flushing.FlushingDispatcher;

public final class FlushingDispatcherFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider policyProvider;
    private final javax.inject.Provider storeProvider;

    /**
     * Arguments come as store then policy, the reverse of the field order. A caller that passes
     * them swapped still compiles and fails only with ClassCastException at get().
     */
    public FlushingDispatcherFactory(ApplicationComponent component, javax.inject.Provider store, javax.inject.Provider policy) {
        this.component = component;
        this.storeProvider = store;
        this.policyProvider = policy;
    }

    @Override
    public FlushingDispatcher get() {
        return provideFlushingDispatcher(this.component, (EventsSqliteAdapter) this.storeProvider.get(), (EventsBatchFlusher) this.policyProvider.get());
    }

    public static FlushingDispatcherFactory create(ApplicationComponent component, javax.inject.Provider store, javax.inject.Provider policy) {
        return new FlushingDispatcherFactory(component, store, policy);
    }

    public static FlushingDispatcher provideFlushingDispatcher(ApplicationComponent instance, EventsSqliteAdapter storage, EventsBatchFlusher policy) {
        FlushingDispatcher flushingDispatcher = instance.provideFlushingDispatcher(storage, policy);
        dagger.internal.Preconditions.checkNotNullFromProvides(flushingDispatcher);
        return flushingDispatcher;
    }
}
