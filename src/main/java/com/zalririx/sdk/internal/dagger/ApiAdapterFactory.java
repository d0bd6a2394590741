/*
 * Supplies a UserApiAdapter to the dependency graph. get() pulls a Retrofit from the injected
 * provider, casts it and hands it to the component's provideUserApiAdapter, and a null result is
 * rejected.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.adapters.https.adapters.UserApiAdapter;

import retrofit2.Retrofit;

public final class ApiAdapterFactory implements dagger.internal.Factory {
    private final ApplicationComponent component;
    private final javax.inject.Provider retrofitProvider;

    public ApiAdapterFactory(ApplicationComponent component, javax.inject.Provider retrofit) {
        this.component = component;
        this.retrofitProvider = retrofit;
    }

    @Override
    public UserApiAdapter get() {
        // The raw Provider is cast to Retrofit here, so a provider of another type still compiles
        // and fails with ClassCastException only when get() runs.
        return provideApiAdapter(this.component, (Retrofit) this.retrofitProvider.get());
    }

    public static ApiAdapterFactory create(ApplicationComponent component, javax.inject.Provider retrofit) {
        return new ApiAdapterFactory(component, retrofit);
    }

    public static UserApiAdapter provideApiAdapter(ApplicationComponent instance, Retrofit retrofit) {
        UserApiAdapter userApiAdapter = instance.provideUserApiAdapter(retrofit);
        dagger.internal.Preconditions.checkNotNullFromProvides(userApiAdapter);
        return userApiAdapter;
    }
}
