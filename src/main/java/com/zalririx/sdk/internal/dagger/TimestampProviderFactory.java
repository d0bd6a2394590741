package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.utils.Clock2;

/**
 * Supplies the Clock2 from AndroidModule rather than ApplicationComponent. The class name does not
 * match the Clock2 type produced.
 */
public final class TimestampProviderFactory implements dagger.internal.Factory {
    private final AndroidModule module;

    public TimestampProviderFactory(AndroidModule module) {
        this.module = module;
    }

    public static Clock2 provideClock(AndroidModule instance) {
        Clock2 clock = instance.provideDispatcherProvider();
        dagger.internal.Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }

    @Override
    public Clock2 get() {
        return provideClock(this.module);
    }

    public static TimestampProviderFactory create(AndroidModule module) {
        return new TimestampProviderFactory(module);
    }
}
