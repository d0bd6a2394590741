/*
 * Passes the SharedPreferences from its provider to ApplicationComponent.parametersStorage and
 * returns the result after a null check. get() delegates to the static proxyParametersStorage,
 * which callers can also use directly when they already hold the SharedPreferences.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.domains.ZalririxSdkParametersStorage;
import javax.inject.Provider;

/**
 * Supplies the ZalririxSdkParametersStorage that the component builds over Android
 * SharedPreferences, the same input type K uses for PreferencesStore.
 */
public final class ParametersStorageFactory implements Factory<ZalririxSdkParametersStorage> {
  private final ApplicationComponent component;

  /**
   * Queried on every get(); this class keeps no storage instance between calls.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ParametersStorageFactory(ApplicationComponent component,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.component = component;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ZalririxSdkParametersStorage get() {
    return proxyParametersStorage(component, sharedPreferencesProvider.get());
  }

  /**
   * Stores the providers without calling them, so SharedPreferences is first requested in get().
   */
  public static ParametersStorageFactory create(ApplicationComponent component,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ParametersStorageFactory(component, sharedPreferencesProvider);
  }

  public static ZalririxSdkParametersStorage proxyParametersStorage(ApplicationComponent instance,
      SharedPreferences sharedPreferences) {
    ZalririxSdkParametersStorage storage = instance.parametersStorage(sharedPreferences);
    // Throws NullPointerException when the component returns null, so a missing storage fails here
    // rather than when it is first used.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
