/*
 * Populates a NavigationService with a NavigationManager, a dispatcher and a one-element set of
 * Navigable objects, all assembled from the AppComponent's providers in one
 * injectNavigationService call. Helpers such as NavigationHelper, GetTransitLineTemplateUseCase
 * and ScheduleTripTimesHolder are constructed inline on each call instead of being requested from
 * the component.
 */
package com.cytadex.app;

import com.google.common.collect.ImmutableSet;
import com.cytadex.core.navigation.NavigationHelper;
import com.cytadex.core.navigation.NavigationManager;
import com.cytadex.core.navigation.NavigationService;
import com.cytadex.core.navigation.ServiceInjector;
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper;
import com.cytadex.domain.gtfs.template.GetTransitLineTemplateUseCase;
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder;

import java.util.Optional;

import kotlinx.coroutines.u0_2;

import component.GeneratedComponent;
import dispatching.SharedDispatcher;
import navigable.Navigable;
import navigationmodule.NavigationModule;
import dagger.internal.Preconditions;

public final class NavigationServiceInjector implements ServiceInjector, GeneratedComponent {

    public final AppComponent component;

    public NavigationServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void injectNavigationService(NavigationService instance) {
        // The component's Application must be an InjectingApplication, otherwise the cast throws
        // ClassCastException before any field is set.
        InjectingApplication application = (InjectingApplication) component.component.application;
        // The location manager provider is read twice, once for the manager and once for the
        // NavigationHelper. Optional.empty() is passed for one constructor argument, so that input
        // is always absent here.
        instance.navigationManager = new NavigationManager(
                application,
                NavigationModule.provide(),
                component.navigationEventsProvider.get(),
                component.navigationSettingsProvider.get(),
                component.navigationAnalyticsProvider.get(),
                component.navigationRouterProvider.get(),
                component.locationManagerProvider.get(),
                component.foregroundNotificationProvider.get(),
                new NavigationHelper(application,
                        component.locationManagerProvider.get(),
                        component.navigationPreferencesProvider.get(),
                        component.navigationCacheProvider.get()),
                Optional.empty(),
                component.navigationTrackerProvider.get());
        // The value is null-checked before assignment. If it is null, a NullPointerException is
        // thrown after navigationManager is already set but before dispatcher and navigationSet
        // are.
        SharedDispatcher dispatcher = u0_2.a;
        Preconditions.checkNotNullFromProvides(dispatcher);
        instance.dispatcher = dispatcher;
        InjectingApplication navigableApplication = (InjectingApplication) component.component.application;
        Navigable value = new Navigable(navigableApplication,
                component.itineraryEntityStoreProvider.get(),
                component.realTimeSourceProvider.get(),
                component.formatUseCasesProvider.get(),
                new GetTransitLineTemplateUseCase(navigableApplication,
                        component.transitLineTemplatesRepositoryProvider.get()),
                new ScheduleTripTimesHolder(
                        new ScheduleTripTimeMapper(
                                component.appConfigurationProvider.get(),
                                component.formatUseCasesProvider.get())));
        // ImmutableSet.of with one element yields a set of size one; any additional Navigable
        // would have to be added to this call.
        instance.navigationSet = ImmutableSet.of(value);
    }
}
