/*
 * Hands Dagger the component's ZalririxSdkParameters; get() and the static provide both reach
 * provideParameters, and a null result throws NullPointerException instead of being returned.
 */
package com.zalririx.sdk.internal.dagger;

import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;

public final class ParametersFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	public ParametersFactory(ApplicationComponent component)
	{
		this.component = component;
	}

	public static ParametersFactory create(ApplicationComponent component)
	{
		return new ParametersFactory(component);
	}

	@Override
	public ZalririxSdkParameters get()
	{
		return provide(component);
	}

	/**
	 * Takes no inputs besides the component, so the parameters come solely from it.
	 */
	public static ZalririxSdkParameters provide(ApplicationComponent component)
	{
		ZalririxSdkParameters zalririxSdkParameters = component.provideParameters();
		dagger.internal.Preconditions.checkNotNullFromProvides(zalririxSdkParameters);
		return zalririxSdkParameters;
	}
}
