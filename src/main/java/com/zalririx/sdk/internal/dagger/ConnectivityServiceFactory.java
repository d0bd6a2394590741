/*
 * Produces a ConnectivityObserver for Dagger by reading a ConnectivityProvider, a ServerClock and
 * a Function1 from three providers and passing them, in that order, to the component's
 * provideConnectivityObserver. Nothing is cached here: each get() reads all three providers and
 * calls the component again.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.connectivity.ConnectivityObserver;
import com.zalririx.sdk.internal.services.connectivity.ConnectivityProvider;

import kotlin.jvm.functions.Function1;

public final class ConnectivityServiceFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	private final javax.inject.Provider connectivityProvider;

	private final javax.inject.Provider serverClockProvider;

	private final javax.inject.Provider functionProvider;

	public ConnectivityServiceFactory(ApplicationComponent component,
									  javax.inject.Provider connectivityProvider,
									  javax.inject.Provider serverClockProvider,
									  javax.inject.Provider functionProvider)
	{
		this.component = component;
		this.connectivityProvider = connectivityProvider;
		this.serverClockProvider = serverClockProvider;
		this.functionProvider = functionProvider;
	}

	@Override
	public ConnectivityObserver get()
	{
		// The constructor's second, third and fourth providers are cast to ConnectivityProvider,
		// ServerClock and Function1, so passing them to create in another order throws
		// ClassCastException on the first get().
		return provide(component, (ConnectivityProvider) connectivityProvider.get(),
				(ServerClock) serverClockProvider.get(), (Function1) functionProvider.get());
	}

	public static ConnectivityServiceFactory create(ApplicationComponent component,
													javax.inject.Provider connectivityProvider,
													javax.inject.Provider serverClockProvider,
													javax.inject.Provider functionProvider)
	{
		return new ConnectivityServiceFactory(component, connectivityProvider, serverClockProvider,
				functionProvider);
	}

	/**
	 * Static so callers already holding the three dependencies can skip the provider layer.
	 */
	public static ConnectivityObserver provide(ApplicationComponent component,
											   ConnectivityProvider connectivityProvider,
											   ServerClock serverClock, Function1 function)
	{
		ConnectivityObserver connectivityObserver = component.provideConnectivityObserver(connectivityProvider,
				serverClock, function);
		// Turns a null observer from the component into an immediate NullPointerException.
		dagger.internal.Preconditions.checkNotNullFromProvides(connectivityObserver);
		return connectivityObserver;
	}
}
