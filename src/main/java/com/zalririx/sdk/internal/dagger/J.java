package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.utils.PreferencesStore;
import gd0.a_2;

/**
 * Supplies the String that the component's stringValue returns for a PreferencesStore.
 */
public final class J implements d_2<String> {
  private final ApplicationComponent component;

  private final a_2<PreferencesStore> preferencesProvider;

  public J(ApplicationComponent component, a_2<PreferencesStore> preferencesProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    // Each get() resolves the store again, so a value returned earlier is never reused by this
    // class.
    return proxyStringValue(component, preferencesProvider.get());
  }

  public static J create(ApplicationComponent component,
      a_2<PreferencesStore> preferencesProvider) {
    return new J(component, preferencesProvider);
  }

  public static String proxyStringValue(ApplicationComponent instance, PreferencesStore preferences) {
    String value = instance.stringValue(preferences);
    b_2.k(value);
    return value;
  }
}
