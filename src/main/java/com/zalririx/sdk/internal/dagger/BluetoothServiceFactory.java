/*
 * Supplies a BluetoothService from ServiceModule.provideBluetoothService, fed with a Context and a
 * ServerClock. get() resolves both providers on each call and routes through the static
 * provideBluetoothService, which null-checks the result. Unlike the ApplicationComponent-based
 * factories in this package, it delegates to a ServiceModule.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.bluetooth.BluetoothService;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class BluetoothServiceFactory implements Factory<BluetoothService> {
    private final ServiceModule component;
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this provider yields a ServerClock, which becomes the module's second
     * argument.
     */
    private final Provider<ServerClock> configProvider;

    public BluetoothServiceFactory(ServiceModule component, Provider<Context> contextProvider, Provider<ServerClock> configProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BluetoothService get() {
        return provideBluetoothService(this.component, this.contextProvider.get(), this.configProvider.get());
    }

    public static BluetoothServiceFactory create(ServiceModule component, Provider<Context> contextProvider, Provider<ServerClock> configProvider) {
        return new BluetoothServiceFactory(component, contextProvider, configProvider);
    }

    /**
     * The ServerClock parameter is named config and is handed on unchanged; only the returned
     * service is checked.
     */
    public static BluetoothService provideBluetoothService(ServiceModule component, Context context, ServerClock config) {
        BluetoothService bluetoothService = component.provideBluetoothService(context, config);
        Preconditions2.checkNotNull(bluetoothService);
        return bluetoothService;
    }
}
