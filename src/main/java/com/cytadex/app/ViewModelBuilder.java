/*
 * Hilt's view model component builder: the retained component creates it, Hilt sets the saved
 * state handle and the lifecycle, and build returns an AppViewModelFactory with the singleton and
 * retained components and that handle.
 */
package com.cytadex.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the component that creates one view model, with that view model's saved state. */
public final class ViewModelBuilder implements ViewModelComponentBuilder {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Stays null until savedStateHandle is called, so calling build before it hands the factory a
   * null handle.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Returns this, so the setter calls chain before build.
   */
  @Override
  public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = viewModelLifecycle;
    return this;
  }

  @Override
  public AppViewModelFactory build() {
    return new AppViewModelFactory(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }
}
