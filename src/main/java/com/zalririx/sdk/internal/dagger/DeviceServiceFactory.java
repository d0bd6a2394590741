/*
 * Produces a DeviceInfo from ServiceModule.provideDeviceService, passing it a ServerClock, a g0_2
 * value and a Function1. get() resolves the three providers in constructor order and calls the
 * static provideDeviceService. That method null-checks the module's result before returning it.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.device.DeviceInfo;

import dagger.internal.Provider;
import kotlinx.coroutines.g0_2;
import kotlin.jvm.functions.Function1;
import app.util3.Preconditions2;
import dagger.internal.Factory;

public final class DeviceServiceFactory implements Factory<DeviceInfo> {
    private final ServiceModule component;
    private final Provider<g0_2> dispatcherProvider;
    /**
     * Function1 is used as a raw type, so the compiler checks neither the argument nor the return
     * type of the function bound here.
     */
    private final Provider<Function1> functionProvider;
    private final Provider<ServerClock> serviceProvider;

    /**
     * The constructor order is service, dispatcher, function, which differs from the field
     * declaration order. create() and get() follow the constructor order.
     */
    public DeviceServiceFactory(ServiceModule component, Provider<ServerClock> serviceProvider, Provider<g0_2> dispatcherProvider, Provider<Function1> functionProvider) {
        this.component = component;
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.functionProvider = functionProvider;
    }

    @Override
    public DeviceInfo get() {
        return provideDeviceService(this.component, this.serviceProvider.get(), this.dispatcherProvider.get(), this.functionProvider.get());
    }

    public static DeviceServiceFactory create(ServiceModule component, Provider<ServerClock> serviceProvider, Provider<g0_2> dispatcherProvider, Provider<Function1> functionProvider) {
        return new DeviceServiceFactory(component, serviceProvider, dispatcherProvider, functionProvider);
    }

    /**
     * serviceClock, dispatcher and function reach the module in this same order, and none of them
     * is checked here.
     */
    public static DeviceInfo provideDeviceService(ServiceModule component, ServerClock serviceClock, g0_2 dispatcher, Function1 function) {
        DeviceInfo deviceInfo = component.provideDeviceService(serviceClock, dispatcher, function);
        Preconditions2.checkNotNull(deviceInfo);
        return deviceInfo;
    }
}
