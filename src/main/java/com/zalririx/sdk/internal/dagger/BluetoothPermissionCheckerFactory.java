/*
 * Supplies a BluetoothPermissionChecker built by ApplicationComponent.providePermissionChecker
 * from a Context. get() resolves the Context provider on every call and delegates to the static
 * providePermissionChecker, which null-checks the component's result. BeaconServiceFactory takes
 * this same type as one of its inputs.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.api.utils.BluetoothPermissionChecker;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class BluetoothPermissionCheckerFactory implements Factory<BluetoothPermissionChecker> {
    private final ApplicationComponent component;
    private final Provider<Context> contextProvider;

    public BluetoothPermissionCheckerFactory(ApplicationComponent component, Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    @Override
    public BluetoothPermissionChecker get() {
        return providePermissionChecker(this.component, this.contextProvider.get());
    }

    public static BluetoothPermissionCheckerFactory create(ApplicationComponent component, Provider<Context> contextProvider) {
        return new BluetoothPermissionCheckerFactory(component, contextProvider);
    }

    /**
     * Callers that already hold a Context can use this method directly, without a factory
     * instance. The Context itself is passed on unchecked.
     */
    public static BluetoothPermissionChecker providePermissionChecker(ApplicationComponent component, Context context) {
        BluetoothPermissionChecker checker = component.providePermissionChecker(context);
        Preconditions2.checkNotNull(checker);
        return checker;
    }
}
