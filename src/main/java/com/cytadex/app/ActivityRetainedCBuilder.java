/*
 * Made by AppComponent.retainedComponentBuilder, one per call, this builder keeps the singleton
 * component and returns an ActivityRetainedCImpl built over it. The saved-state setter returns the
 * builder, so it chains into build().
 */
package com.cytadex.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the component that outlives an activity's configuration changes. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public final AppComponent singletonCImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedCBuilder(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = savedStateHandleHolder;
    return this;
  }

  @Override
  public ActivityRetainedCImpl build() {
    // Each call makes a new retained component over the one singleton component this builder
    // holds.
    return new ActivityRetainedCImpl(singletonCImpl);
  }
}
