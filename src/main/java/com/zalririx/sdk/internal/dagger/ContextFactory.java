/*
 * Exposes the component's Android Context to Dagger; get() delegates to the static provide, which
 * asks the component on each call and throws NullPointerException if it returns null.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	public ContextFactory(ApplicationComponent component)
	{
		this.component = component;
	}

	public static ContextFactory create(ApplicationComponent component)
	{
		return new ContextFactory(component);
	}

	@Override
	public Context get()
	{
		return provide(component);
	}

	public static Context provide(ApplicationComponent component)
	{
		Context context = component.provideContext();
		dagger.internal.Preconditions.checkNotNullFromProvides(context);
		return context;
	}
}
