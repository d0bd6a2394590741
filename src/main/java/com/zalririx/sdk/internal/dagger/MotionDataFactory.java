package com.zalririx.sdk.internal.dagger;

import android.content.SharedPreferences;

import com.zalririx.sdk.internal.services.motionData.MotionDataStore;
import com.zalririx.sdk.internal.utils.Clock2;

/**
 * Supplies the MotionDataStore, which the component builds from SharedPreferences and a Clock2.
 */
public final class MotionDataFactory implements cc0.d_2 {
    private final ApplicationComponent component;
    private final gd0.a_2 clockProvider;
    private final gd0.a_2 preferencesProvider;

    /**
     * Order is preferences then clock, and create() keeps it. Both providers are read again on
     * every get(), so the store receives whatever they return at that moment.
     */
    public MotionDataFactory(ApplicationComponent component, gd0.a_2 preferences, gd0.a_2 clock) {
        this.component = component;
        this.preferencesProvider = preferences;
        this.clockProvider = clock;
    }

    @Override
    public MotionDataStore get() {
        return provideMotionData(this.component, (SharedPreferences) this.preferencesProvider.get(), (Clock2) this.clockProvider.get());
    }

    public static MotionDataFactory create(ApplicationComponent component, gd0.a_2 preferences, gd0.a_2 clock) {
        return new MotionDataFactory(component, preferences, clock);
    }

    public static MotionDataStore provideMotionData(ApplicationComponent instance, SharedPreferences sharedPreferences, Clock2 clock) {
        MotionDataStore motionDataStore = instance.provideMotionDataStore(sharedPreferences, clock);
        af0.b_2.k(motionDataStore);
        return motionDataStore;
    }
}
