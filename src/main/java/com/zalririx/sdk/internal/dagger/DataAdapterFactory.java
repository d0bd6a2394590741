/*
 * Exposes only the static provideDataAdapter, which asks the component for a
 * HistoricalDataApiAdapter built on the given Retrofit and throws NullPointerException if that is
 * null; subclasses supply get().
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.HistoricalDataApiAdapter;

import retrofit2.Retrofit;

public abstract class DataAdapterFactory implements dagger.internal.Factory {
    @Override
    public abstract Object get();

    public static HistoricalDataApiAdapter provideDataAdapter(ApplicationComponent instance, Retrofit retrofit) {
        HistoricalDataApiAdapter dataAdapter = instance.provideHistoricalDataApiAdapter(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(dataAdapter);
        return dataAdapter;
    }
}
