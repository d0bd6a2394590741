/*
 * Supplies a ConnectivityProvider by calling ServiceModule.provideConnectivityService with a
 * Context. get() fetches the Context from its provider on every call and passes it to the static
 * provideConnectivityService. That method null-checks the module's return value before handing it
 * back.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

import com.zalririx.sdk.internal.services.connectivity.ConnectivityProvider;

import dagger.internal.Provider;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class ConnectivityServiceFactory2 implements Factory<ConnectivityProvider> {
    private final ServiceModule component;
    private final Provider<Context> contextProvider;

    public ConnectivityServiceFactory2(ServiceModule component, Provider<Context> contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityProvider get() {
        return provideConnectivityService(this.component, this.contextProvider.get());
    }

    public static ConnectivityServiceFactory2 create(ServiceModule component, Provider<Context> contextProvider) {
        return new ConnectivityServiceFactory2(component, contextProvider);
    }

    /**
     * Code that already holds a ServiceModule and a Context can call this directly. The Context
     * itself is not checked here.
     */
    public static ConnectivityProvider provideConnectivityService(ServiceModule component, Context context) {
        ConnectivityProvider connectivityProvider = component.provideConnectivityService(context);
        Preconditions2.checkNotNull(connectivityProvider);
        return connectivityProvider;
    }
}
