/*
 * Supplies a String that ApplicationComponent.stringValue computes from a PreferencesStore, which
 * is the type K produces.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.utils.PreferencesStore;
import javax.inject.Provider;

public final class J implements Factory<String> {
  private final ApplicationComponent component;

  private final Provider<PreferencesStore> preferencesProvider;

  public J(ApplicationComponent component, Provider<PreferencesStore> preferencesProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    // The value is computed again on each get(), from the store the provider returns at that time.
    return proxyStringValue(component, preferencesProvider.get());
  }

  public static J create(ApplicationComponent component,
      Provider<PreferencesStore> preferencesProvider) {
    return new J(component, preferencesProvider);
  }

  public static String proxyStringValue(ApplicationComponent instance, PreferencesStore preferences) {
    String value = instance.stringValue(preferences);
    // Throws NullPointerException if the component yields null, so a missing value cannot be
    // injected as null.
    Preconditions.checkNotNullFromProvides(value);
    return value;
  }
}
