package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import android.content.SharedPreferences;
import cc0.d_2;
import com.zalririx.sdk.internal.utils.PreferencesStore;
import gd0.a_2;

/**
 * Supplies the PreferencesStore that the component wraps around Android SharedPreferences. O takes
 * the same SharedPreferences type for parameter storage.
 */
public final class K implements d_2<PreferencesStore> {
  private final ApplicationComponent component;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public K(ApplicationComponent component,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.component = component;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesStore get() {
    // The SharedPreferences provider is resolved on each call, and that provider decides which
    // preferences back the store.
    return proxyPreferencesStore(component, sharedPreferencesProvider.get());
  }

  public static K create(ApplicationComponent component,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new K(component, sharedPreferencesProvider);
  }

  public static PreferencesStore proxyPreferencesStore(ApplicationComponent instance,
      SharedPreferences sharedPreferences) {
    PreferencesStore store = instance.preferencesStore(sharedPreferences);
    b_2.k(store);
    return store;
  }
}
