/*
 * Hands the SharedPreferences from its provider to ApplicationComponent.preferencesStore and
 * returns the result after a null check. get() delegates to the static proxyPreferencesStore, and
 * J consumes the PreferencesStore type produced here.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.utils.PreferencesStore;
import javax.inject.Provider;

/**
 * Supplies the PreferencesStore that the component wraps around Android SharedPreferences.
 * ParametersStorageFactory takes the same SharedPreferences type for parameter storage.
 */
public final class K implements Factory<PreferencesStore> {
  private final ApplicationComponent component;

  /**
   * Consulted on every get(); nothing is cached between calls.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public K(ApplicationComponent component,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.component = component;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStore get() {
    return proxyPreferencesStore(component, sharedPreferencesProvider.get());
  }

  /**
   * Stores the providers only; SharedPreferences is not requested until get().
   */
  public static K create(ApplicationComponent component,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new K(component, sharedPreferencesProvider);
  }

  public static PreferencesStore proxyPreferencesStore(ApplicationComponent instance,
      SharedPreferences sharedPreferences) {
    PreferencesStore store = instance.preferencesStore(sharedPreferences);
    // Throws NullPointerException if the component returns null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
