/*
 * Supplies the DispatcherProvider for injection by asking AndroidModule on every get, with no
 * caching, so each call returns whatever the module returns at that moment.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.utils.DispatcherProvider;

/**
 * Supplies the DispatcherProvider from AndroidModule rather than ApplicationComponent.
 */
public final class DispatcherProviderFactory implements dagger.internal.Factory {
    private final AndroidModule module;

    public DispatcherProviderFactory(AndroidModule module) {
        this.module = module;
    }

    public static DispatcherProvider provideDispatcherProvider(AndroidModule instance) {
        DispatcherProvider dispatcherProvider = instance.provideDispatcherProvider();
        // Throws a NullPointerException when the module returns null, instead of injecting null.
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcherProvider);
        return dispatcherProvider;
    }

    @Override
    public DispatcherProvider get() {
        return provideDispatcherProvider(this.module);
    }

    public static DispatcherProviderFactory create(AndroidModule module) {
        return new DispatcherProviderFactory(module);
    }
}
