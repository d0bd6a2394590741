/*
 * Supplies the OidcClient from ApplicationComponent.oidcClient, which takes no inputs, so get()
 * only delegates and checks the result for null.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.oidc.OidcClient;

public final class K0 implements Factory<OidcClient> {
  private final ApplicationComponent component;

  public K0(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public OidcClient get() {
    return proxyOidcClient(component);
  }

  public static K0 create(ApplicationComponent component) {
    return new K0(component);
  }

  public static OidcClient proxyOidcClient(ApplicationComponent instance) {
    OidcClient client = instance.oidcClient();
    // A null client causes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
