package com.zalririx.sdk.internal.dagger;

import af0.b_2;
import cc0.d_2;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;
import com.zalririx.sdk.internal.utils.TokenStorage;
import gd0.a_2;

/**
 * Supplies a TokenStorage built from the SDK parameters and two further TokenStorage providers.
 */
public final class L implements d_2<TokenStorage> {
  private final ApplicationComponent component;

  private final a_2<ZalririxSdkParameters> parametersProvider;

  private final a_2<TokenStorage> firstUtilsProvider;

  private final a_2<TokenStorage> secondUtilsProvider;

  public L(ApplicationComponent component, a_2<ZalririxSdkParameters> parametersProvider,
      a_2<TokenStorage> firstUtilsProvider, a_2<TokenStorage> secondUtilsProvider) {
    this.component = component;
    this.parametersProvider = parametersProvider;
    this.firstUtilsProvider = firstUtilsProvider;
    this.secondUtilsProvider = secondUtilsProvider;
  }

  @Override
  public TokenStorage get() {
    // Both extra providers have the same type, so swapping them would still compile. The second
    // one reaches the component as oldUtils.
    return proxyParameterizedUtils(component, parametersProvider.get(), firstUtilsProvider.get(), secondUtilsProvider.get());
  }

  public static L create(ApplicationComponent component,
      a_2<ZalririxSdkParameters> parametersProvider,
      a_2<TokenStorage> firstUtilsProvider, a_2<TokenStorage> secondUtilsProvider) {
    return new L(component, parametersProvider, firstUtilsProvider, secondUtilsProvider);
  }

  /**
   * Argument order is the only thing that tells utils apart from oldUtils.
   */
  public static TokenStorage proxyParameterizedUtils(ApplicationComponent instance,
      ZalririxSdkParameters parameters, TokenStorage utils, TokenStorage oldUtils) {
    TokenStorage storage = instance.tokenStorage(parameters, utils, oldUtils);
    b_2.k(storage);
    return storage;
  }
}
