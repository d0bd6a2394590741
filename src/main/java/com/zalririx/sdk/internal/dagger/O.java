package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import android.content.SharedPreferences;
import cc0.d_2;
import com.zalririx.sdk.internal.domains.ZalririxSdkParametersStorage;
import gd0.a_2;

/**
 * Supplies the ZalririxSdkParametersStorage that the component builds over Android
 * SharedPreferences, the same input type K uses for PreferencesStore.
 */
public final class O implements d_2<ZalririxSdkParametersStorage> {
  private final ApplicationComponent component;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public O(ApplicationComponent component,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.component = component;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ZalririxSdkParametersStorage get() {
    // SharedPreferences is requested anew on each call, and this class stores no parameters
    // itself.
    return proxyParametersStorage(component, sharedPreferencesProvider.get());
  }

  public static O create(ApplicationComponent component,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new O(component, sharedPreferencesProvider);
  }

  public static ZalririxSdkParametersStorage proxyParametersStorage(ApplicationComponent instance,
      SharedPreferences sharedPreferences) {
    ZalririxSdkParametersStorage storage = instance.parametersStorage(sharedPreferences);
    b_2.k(storage);
    return storage;
  }
}
