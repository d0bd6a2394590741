/*
 * Holds only the static provideHistoricalDataProvider, which passes a HistoricalDataApiAdapter, a
 * TrackingApiAdapter and a JourneyTrackingService to the component. It returns the resulting
 * HistoricalDataProvider and throws NullPointerException if that is null. The class declares get()
 * abstract, so a concrete subclass must supply it.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.api.services.HistoricalDataProvider;
import com.zalririx.sdk.internal.adapters.https.adapters.HistoricalDataApiAdapter;
import com.zalririx.sdk.internal.adapters.https.adapters.TrackingApiAdapter;
import com.zalririx.sdk.internal.services.tracking.JourneyTrackingService;

public abstract class HistoricalDataProviderFactory implements dagger.internal.Factory {
    @Override
    public abstract Object get();

    public static HistoricalDataProvider provideHistoricalDataProvider(ApplicationComponent instance, HistoricalDataApiAdapter dataAdapter, TrackingApiAdapter trackingAdapter, JourneyTrackingService tracking) {
        HistoricalDataProvider historicalDataProvider = instance.provideHistoricalDataProvider(dataAdapter, trackingAdapter, tracking);
        dagger.internal.Preconditions.checkNotNullFromProvides(historicalDataProvider);
        return historicalDataProvider;
    }
}
