/*
 * Builds a MotionDataStore on each get() by reading a SharedPreferences and a DispatcherProvider
 * from two raw providers and casting them. Both go through the static provideMotionData, which
 * throws NullPointerException if the component returns null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.SharedPreferences;

import com.zalririx.sdk.internal.services.motionData.MotionDataStore;
import com.zalririx.sdk.internal.utils.DispatcherProvider;

/**
 * Supplies the MotionDataStore, which the component builds from SharedPreferences and a
 * DispatcherProvider.
 */
public final class MotionDataFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    /**
     * Read in get() and cast to DispatcherProvider; any other type fails there with
     * ClassCastException.
     */
    private final javax.inject.Provider clockProvider;
    private final javax.inject.Provider preferencesProvider;

    /**
     * Preferences come before clock here, the reverse of the field declarations, and callers must
     * keep this order.
     */
    public MotionDataFactory(ApplicationComponent component, javax.inject.Provider preferences, javax.inject.Provider clock) {
        this.component = component;
        this.preferencesProvider = preferences;
        this.clockProvider = clock;
    }

    @Override
    public MotionDataStore get() {
        return provideMotionData(this.component, (SharedPreferences) this.preferencesProvider.get(), (DispatcherProvider) this.clockProvider.get());
    }

    public static MotionDataFactory create(ApplicationComponent component, javax.inject.Provider preferences, javax.inject.Provider clock) {
        return new MotionDataFactory(component, preferences, clock);
    }

    /**
     * The parameter named clock is the DispatcherProvider passed on to provideMotionDataStore.
     */
    public static MotionDataStore provideMotionData(ApplicationComponent instance, SharedPreferences sharedPreferences, DispatcherProvider clock) {
        MotionDataStore motionDataStore = instance.provideMotionDataStore(sharedPreferences, clock);
        dagger.internal.Preconditions.checkNotNullFromProvides(motionDataStore);
        return motionDataStore;
    }
}
