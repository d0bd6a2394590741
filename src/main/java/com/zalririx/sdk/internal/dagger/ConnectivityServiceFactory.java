package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.services.ServerClock;
import com.zalririx.sdk.internal.services.connectivity.ConnectivityObserver;
import com.zalririx.sdk.internal.services.connectivity.ConnectivityProvider;

import kotlin.jvm.functions.Function1;

/**
 * Feeds a ConnectivityProvider, a ServerClock and a Function1 into the component's
 * ConnectivityObserver.
 */
public final class ConnectivityServiceFactory implements cc0.d_2
{
	private final ApplicationComponent component;

	private final gd0.a_2 connectivityProvider;

	private final gd0.a_2 serverClockProvider;

	private final gd0.a_2 functionProvider;

	public ConnectivityServiceFactory(ApplicationComponent component,
									  gd0.a_2 connectivityProvider,
									  gd0.a_2 serverClockProvider,
									  gd0.a_2 functionProvider)
	{
		this.component = component;
		this.connectivityProvider = connectivityProvider;
		this.serverClockProvider = serverClockProvider;
		this.functionProvider = functionProvider;
	}

	@Override
	public ConnectivityObserver get()
	{
		// The field named connectivityProvider holds the provider of a ConnectivityProvider, not
		// one itself, and its value is cast here.
		return provide(component, (ConnectivityProvider) connectivityProvider.get(),
				(ServerClock) serverClockProvider.get(), (Function1) functionProvider.get());
	}

	public static ConnectivityServiceFactory create(ApplicationComponent component,
													gd0.a_2 connectivityProvider,
													gd0.a_2 serverClockProvider,
													gd0.a_2 functionProvider)
	{
		return new ConnectivityServiceFactory(component, connectivityProvider, serverClockProvider,
				functionProvider);
	}

	public static ConnectivityObserver provide(ApplicationComponent component,
											   ConnectivityProvider connectivityProvider,
											   ServerClock serverClock, Function1 function)
	{
		// A direct call to provide skips all three providers and uses the given instances.
		ConnectivityObserver connectivityObserver = component.provideConnectivityObserver(connectivityProvider,
				serverClock, function);
		af0.b_2.k(connectivityObserver);
		return connectivityObserver;
	}
}
