/*
 * Acts as the per-activity injector: each inject method copies objects from the singleton
 * AppComponent's providers into public fields of one activity type, reading the component once
 * into a local and calling get() once per field. Every activity gets the same four fields,
 * isPremium, cytadexThemeSpec, appPermissionTracker and analyticsMarketingManager, and a few
 * activities also get one extra dependency. The class also returns builders for fragment-level
 * components and for the ViewModel factory lookup. It passes along the singleton and
 * activity-retained components it was constructed with, so each child sees the same parents. The
 * constructor must run before any of these calls, because every method reads the final fields it
 * sets.
 */
package com.cytadex.app;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.core.components.CytadexComponentActivity;
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity;
import com.cytadex.feature.environment.EnvironmentActivity;
import com.cytadex.feature.settings.about.AboutAndContactActivity;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementActivity;
import com.cytadex.feature.settings.language.ChangeMetroLanguageActivity;
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity;
import com.cytadex.feature.settings.metro.select.SelectMetroActivity;
import com.cytadex.feature.tripplan.TripPlanActivity;
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity;
import com.cytadex.feature.tripplan.itineraries.ItinerariesActivity;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ActivityCImpl extends AppListenerBase {
  /**
   * Source of every injected object here; all inject methods read their providers from it rather
   * than holding providers of their own.
   */
  public final AppComponent singletonCImpl;

  /**
   * Activity-retained parent, forwarded unchanged to fragment builders and the ViewModel builder
   * so those children share it.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Always the same object as this; it is passed to FragmentCBuilder as the fragment component's
   * activity parent.
   */
  public final ActivityCImpl self;

  public ActivityCImpl(AppComponent singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.self = this;
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final void injectCytadexBaseComponentActivity(CytadexBaseComponentActivity activity) {
    AppComponent component = singletonCImpl;
    // Each get() goes to the singleton component's provider, so whether two activities receive the
    // same instance depends on how that provider is scoped, not on this class.
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectItinerariesActivity(ItinerariesActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    activity.tripPlanBridge = component.tripPlanBridgeProvider.get();
  }

  @Override
  public final void injectAcknowledgementActivity(AcknowledgementActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectTripPlanPreferencesActivity(TripPlanPreferencesActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    activity.appConfiguration = component.appConfigurationProvider.get();
  }

  @Override
  public final void injectChangeMetroLanguageActivity(ChangeMetroLanguageActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectAccessibilityPreferencesActivity(AccessibilityPreferencesActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectHistoryTripPlanActivity(HistoryTripPlanActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    activity.tripPlanBridge = component.tripPlanBridgeProvider.get();
  }

  @Override
  public final void injectCytadexComponentActivity(CytadexComponentActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectEnvironmentActivity(EnvironmentActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    // Unlike the other fields, environmentAnalytics does not come from a component provider:
    // AnalyticsConfigFactory.createConfig builds a new AppConfig on every injection, so two
    // EnvironmentActivity instances never share one.
    activity.environmentAnalytics = AnalyticsConfigFactory.createConfig();
  }

  @Override
  public final void injectTripPlanActivity(TripPlanActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
    activity.tripPlanBridge = component.tripPlanBridgeProvider.get();
  }

  @Override
  public final void injectAboutAndContactActivity(AboutAndContactActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectSelectMetroActivity(SelectMetroActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final void injectChangeMetroActivity(ChangeMetroActivity activity) {
    AppComponent component = singletonCImpl;
    activity.isPremium = component.isPremiumProvider.get();
    activity.cytadexThemeSpec = component.cytadexThemeSpecProvider.get();
    activity.appPermissionTracker = component.appPermissionTrackerProvider.get();
    activity.analyticsMarketingManager = component.analyticsMarketingManagerProvider.get();
  }

  @Override
  public final FragmentCBuilder fragmentComponentBuilder() {
    ActivityRetainedCImpl retained = activityRetainedCImpl;
    ActivityCImpl current = self;
    AppComponent component = singletonCImpl;
    return new FragmentCBuilder(component, retained, current);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The expected size of 17 matches the number of put calls below; it is only a sizing hint, so
    // adding a ViewModel without raising it still works.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
    // Every key maps to the same Boolean.TRUE, so the map serves as a set of the ViewModel class
    // names this factory knows about.
    Boolean value = Boolean.TRUE;
    builder.put("com.cytadex.feature.settings.about.AboutAndContactViewModel", value);
    builder.put("com.cytadex.feature.accessibility.AccessibilityPreferencesViewModel", value);
    builder.put("com.cytadex.feature.settings.about.acknowledgement.AcknowledgementViewModel", value);
    builder.put("com.cytadex.feature.settings.language.ChangeMetroLanguageViewModel", value);
    builder.put("com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel", value);
    builder.put("com.cytadex.feature.environment.EnvironmentViewModel", value);
    builder.put("com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionViewModel", value);
    builder.put("com.cytadex.feature.tripplan.history.HistoryTripPlanViewModel", value);
    builder.put("com.cytadex.app.home.homepage2.homechips.HomeChipsViewModel", value);
    builder.put("com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingViewModel", value);
    builder.put("com.cytadex.feature.tripplan.itineraries.ItinerariesViewModel", value);
    builder.put("com.cytadex.feature.settings.metro.MetroSelectionViewModel", value);
    builder.put("com.cytadex.feature.payment.viewmodel.PayFabViewModel", value);
    builder.put("com.cytadex.feature.ticketing.sms.SmsTicketsViewModel", value);
    builder.put("com.cytadex.feature.tripplan.preferences.TripPlanPreferencesViewModel", value);
    builder.put("com.cytadex.feature.tripplan.TripPlanViewModel", value);
    builder.put("com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesViewModel", value);
    // buildOrThrow throws IllegalArgumentException if the same class name is put twice, so a
    // duplicate entry fails when this method runs rather than silently overwriting an earlier one.
    ImmutableMap map = builder.buildOrThrow();
    Map keyMap = LazyClassKeyMap.of(map);
    // A new ViewModelBuilder is made per call from the singleton and activity-retained components,
    // not from this activity component, so ViewModels it builds can reach only those two through
    // it.
    ViewModelBuilder viewModelBuilder = new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
    // Pairs the class-name map with that builder; each call to this method repeats all of the
    // above and returns a new factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelBuilder);
  }
}
