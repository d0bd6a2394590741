/*
 * Holds the singleton and retained components it was made with and returns an ActivityCImpl built
 * over both. The activity setter returns this builder, so it chains straight into build().
 */
package com.cytadex.app;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the component of one activity, under its retained component. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityCBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ActivityCBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityCImpl build() {
    // Each call makes a new ActivityCImpl over the same two parent components, so repeated builds
    // share their singletons.
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
