/*
 * Supplies a TokenStorage from ApplicationComponent.tokenStorage, given SDK parameters and two
 * other TokenStorage instances. get() resolves the parameters first, then the first storage
 * provider, then the second, and passes them by position as parameters, utils and oldUtils.
 */
package com.zalririx.sdk.internal.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters;
import com.zalririx.sdk.internal.utils.TokenStorage;
import javax.inject.Provider;

public final class L implements Factory<TokenStorage> {
  private final ApplicationComponent component;

  private final Provider<ZalririxSdkParameters> parametersProvider;

  /**
   * Passed as the utils argument. Both storage providers share one type, so swapping this field
   * with secondUtilsProvider in the constructor or in get() would still compile but would reverse
   * their roles.
   */
  private final Provider<TokenStorage> firstUtilsProvider;

  /**
   * Passed as the oldUtils argument of the component method.
   */
  private final Provider<TokenStorage> secondUtilsProvider;

  public L(ApplicationComponent component, Provider<ZalririxSdkParameters> parametersProvider,
      Provider<TokenStorage> firstUtilsProvider, Provider<TokenStorage> secondUtilsProvider) {
    this.component = component;
    this.parametersProvider = parametersProvider;
    this.firstUtilsProvider = firstUtilsProvider;
    this.secondUtilsProvider = secondUtilsProvider;
  }

  @Override
  public TokenStorage get() {
    return proxyParameterizedUtils(component, parametersProvider.get(), firstUtilsProvider.get(), secondUtilsProvider.get());
  }

  public static L create(ApplicationComponent component,
      Provider<ZalririxSdkParameters> parametersProvider,
      Provider<TokenStorage> firstUtilsProvider, Provider<TokenStorage> secondUtilsProvider) {
    return new L(component, parametersProvider, firstUtilsProvider, secondUtilsProvider);
  }

  public static TokenStorage proxyParameterizedUtils(ApplicationComponent instance,
      ZalririxSdkParameters parameters, TokenStorage utils, TokenStorage oldUtils) {
    TokenStorage storage = instance.tokenStorage(parameters, utils, oldUtils);
    // Throws NullPointerException when the component returns null.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
