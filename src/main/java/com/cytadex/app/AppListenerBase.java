/*
 * Declares an abstract, empty class that joins many interfaces under one type. These are Hilt's
 * activity component, its generated-component marker, the view-model and fragment-builder entry
 * points, and the app's own activity injectors and feature entry points. A concrete subclass must
 * implement every abstract method those interfaces declare.
 */
package com.cytadex.app;

import com.cytadex.feature.accessibility.AccessibilityEntryPoint;
import com.cytadex.feature.environment.EnvironmentEntryPoint;
import com.cytadex.feature.settings.about.AboutEntryPoint;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementComponent;
import com.cytadex.feature.settings.language.ChangeMetroLanguageComponent;
import com.cytadex.feature.tripplan.TripPlanEntryPoint;
import com.cytadex.feature.tripplan.history.HistoryTripPlanComponent;
import com.cytadex.feature.tripplan.itineraries.ItinerariesEntryPoint;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesInjector;

import analytics.ui.CytadexComponentActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.resources4.ActivityAttachListener;
import metro.select.SelectMetroMembersInjector;
import injection.ChangeMetroActivityInjector;

/**
 * Adding or removing an interface here changes what every concrete subclass must provide; the
 * class itself adds no members.
 */
public abstract class AppListenerBase implements ActivityAttachListener, CytadexComponentActivityInjector, AccessibilityEntryPoint, EnvironmentEntryPoint, AboutEntryPoint, AcknowledgementComponent, ChangeMetroLanguageComponent, ChangeMetroActivityInjector, SelectMetroMembersInjector, TripPlanEntryPoint, HistoryTripPlanComponent, ItinerariesEntryPoint, TripPlanPreferencesInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
