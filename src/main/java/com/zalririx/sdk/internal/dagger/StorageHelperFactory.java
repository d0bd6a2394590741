/*
 * Supplies a StorageHelper created by ApplicationComponent.provideStorageHelper from a Context.
 * get() resolves the Context provider on each call and delegates to the static
 * provideStorageHelper. That method null-checks the component's result before returning it.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.internal.utils.StorageHelper;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class StorageHelperFactory implements Factory<StorageHelper> {
    private final ApplicationComponent component;
    private final Provider<Context> contextProvider;

    public StorageHelperFactory(ApplicationComponent component, Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    @Override
    public StorageHelper get() {
        return provideStorageHelper(this.component, this.contextProvider.get());
    }

    public static StorageHelperFactory create(ApplicationComponent component, Provider<Context> contextProvider) {
        return new StorageHelperFactory(component, contextProvider);
    }

    /**
     * Only the returned StorageHelper is checked; the Context goes to the component as given.
     */
    public static StorageHelper provideStorageHelper(ApplicationComponent component, Context context) {
        StorageHelper storageHelper = component.provideStorageHelper(context);
        Preconditions2.checkNotNull(storageHelper);
        return storageHelper;
    }
}
