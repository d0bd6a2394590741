package com.cytadex.app;

import inject.CachedProvider;
import inject.Provider;
import lifecycle.RetainedScope;
import viewmodel.RetainedScopeHolder;

public final class ActivityRetainedCImpl extends AppObserverBase {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedCImpl self;

  public final Provider<RetainedScope> viewModelFactory;

  public ActivityRetainedCImpl(AppComponent singletonCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;
    // Each get on SwitchingProvider makes a new RetainedScopeHolder. retainedScope reads through
    // the wrapper, never through this provider directly.
    this.viewModelFactory = CachedProvider.wrap(new SwitchingProvider<>());
  }

  @Override
  public final RetainedScope retainedScope() {
    return viewModelFactory.get();
  }

  @Override
  public final WebAuthLauncher activityComponentBuilder() {
    WebAuthLauncher launcher = new WebAuthLauncher();
    launcher.holder = singletonCImpl;
    launcher.store = self;
    return launcher;
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedScopeHolder();
    }
  }
}
