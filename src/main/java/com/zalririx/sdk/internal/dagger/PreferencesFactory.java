/*
 * Exposes the component's SharedPreferences to Dagger, asking the component anew on each get() and
 * refusing a null result with NullPointerException.
 */
package com.zalririx.sdk.internal.dagger;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory
{
	private final ApplicationComponent component;

	public PreferencesFactory(ApplicationComponent component)
	{
		this.component = component;
	}

	/**
	 * Static, so callers can obtain the preferences from a component without constructing this
	 * factory.
	 */
	public static SharedPreferences provide(ApplicationComponent component)
	{
		SharedPreferences sharedPreferences = component.provideSharedPreferences();
		dagger.internal.Preconditions.checkNotNullFromProvides(sharedPreferences);
		return sharedPreferences;
	}

	@Override
	public SharedPreferences get()
	{
		return provide(component);
	}

	public static PreferencesFactory create(ApplicationComponent component)
	{
		return new PreferencesFactory(component);
	}
}
