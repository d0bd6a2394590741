/*
 * Supplies a TokenStorage from the no-argument ApplicationComponent.tokenStorage(), which is a
 * different overload from the three-argument one that L calls.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.utils.TokenStorage;

public final class L0 implements Factory<TokenStorage> {
  private final ApplicationComponent component;

  public L0(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public TokenStorage get() {
    return proxyUtils(component);
  }

  public static L0 create(ApplicationComponent component) {
    return new L0(component);
  }

  public static TokenStorage proxyUtils(ApplicationComponent instance) {
    TokenStorage storage = instance.tokenStorage();
    // A null storage causes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
