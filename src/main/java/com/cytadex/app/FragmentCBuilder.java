/*
 * Hilt's fragment component builder: the activity's component creates it with the three enclosing
 * components, the caller sets the fragment, and build returns an InjectionBridge over the
 * singleton and activity components.
 */
package com.cytadex.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the component of one fragment, under its activity's component. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final ActivityCImpl activityCImpl;

  public Fragment fragment;

  public FragmentCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * Returns this, so the call chains straight into build.
   */
  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public InjectionBridge build() {
    return new InjectionBridge(singletonCImpl, activityCImpl);
  }
}
