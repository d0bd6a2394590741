/*
 * Holds the activity-retained scope: it keeps one lazily created RetainedLifecycleImpl and builds
 * activity components that point back to it.
 */
package com.cytadex.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl extends AppObserverBase {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedCImpl self;

  public final Provider<ActivityRetainedLifecycle> viewModelFactory;

  public ActivityRetainedCImpl(AppComponent singletonCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;
    // Each get on SwitchingProvider makes a new RetainedLifecycleImpl.
    // getActivityRetainedLifecycle reads through the wrapper, never through this provider
    // directly.
    this.viewModelFactory = DoubleCheck.provider(new SwitchingProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return viewModelFactory.get();
  }

  @Override
  public final ActivityCBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonCImpl, self);
  }

  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
