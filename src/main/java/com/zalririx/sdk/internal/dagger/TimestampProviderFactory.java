package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.utils.DispatcherProvider;

/**
 * Supplies the DispatcherProvider from AndroidModule rather than ApplicationComponent. The class
 * name does not match the DispatcherProvider type produced.
 */
public final class TimestampProviderFactory implements dagger.internal.Factory {
    private final AndroidModule module;

    public TimestampProviderFactory(AndroidModule module) {
        this.module = module;
    }

    public static DispatcherProvider provideClock(AndroidModule instance) {
        DispatcherProvider clock = instance.provideDispatcherProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }

    @Override
    public DispatcherProvider get() {
        return provideClock(this.module);
    }

    public static TimestampProviderFactory create(AndroidModule module) {
        return new TimestampProviderFactory(module);
    }
}
