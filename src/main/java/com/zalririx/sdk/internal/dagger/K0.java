package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.oidc.OidcClient;

/**
 * Supplies the OidcClient. It needs no injected inputs, so the component alone decides how it is
 * built.
 */
public final class K0 implements d_2<OidcClient> {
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
    b_2.k(client);
    return client;
  }
}
