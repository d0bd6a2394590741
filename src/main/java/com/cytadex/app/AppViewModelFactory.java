/*
 * Builds view models on demand: getViewModels maps each view model class to a SwitchingProvider,
 * and calling get() on that provider constructs a new instance from dependencies taken from the
 * AppComponent. Each SwitchingProvider carries an index from 0 to 16, fixed in the constructor,
 * and get() switches on it to choose which view model to build. Composite domain objects needed by
 * several view models, such as the trip-plan preferences use case, are assembled by the create
 * methods at the bottom, and those build new objects on every call. View models that need saved
 * state all receive the single SavedStateHandle held by this factory.
 */
package com.cytadex.app;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.cytadex.app.home.homepage2.homechips.HomeChipsViewModel;
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase;
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper;
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase;
import com.cytadex.domain.gtfs.template.GetTransitLineTemplateUseCase;
import com.cytadex.domain.dordenex.CreateTransitLineGroupDordeNexDigestsUseCase;
import com.cytadex.domain.dordenex.GetTransitLineGroupDordeNexPreviewTextUseCase;
import com.cytadex.domain.dordenex.IsTransitLineGroupDordeNexHasTwitterFeedUseCase;
import com.cytadex.domain.tripplan.HistoryTripPlanUseCase;
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder;
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase;
import com.cytadex.feature.accessibility.AccessibilityPreferencesViewModel;
import com.cytadex.feature.environment.EnvironmentViewModel;
import com.cytadex.feature.payment.viewmodel.PayFabViewModel;
import com.cytadex.feature.settings.about.AboutAndContactViewModel;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementViewModel;
import com.cytadex.feature.settings.language.ChangeMetroLanguageViewModel;
import com.cytadex.feature.settings.metro.MetroSelectionViewModel;
import com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel;
import com.cytadex.feature.ticketing.sms.SmsTicketsViewModel;
import com.cytadex.feature.tripplan.TripPlanViewModel;
import com.cytadex.feature.tripplan.history.HistoryTripPlanDependencies;
import com.cytadex.feature.tripplan.history.HistoryTripPlanViewModel;
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionViewModel;
import com.cytadex.feature.tripplan.itineraries.ItinerariesDependencies;
import com.cytadex.feature.tripplan.itineraries.ItinerariesViewModel;
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow;
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingViewModel;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesViewModel;
import com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesViewModel;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

/**
 * Creates the app's view models and supplies their dependencies, keyed by view model class name.
 */
public final class AppViewModelFactory extends ViewModelComponentBase {

    /**
     * Source of every repository, bridge and provider handed to the view models. Each
     * SwitchingProvider is given this same object, so appComponent and viewModelFactory.component
     * refer to one instance.
     */
    public final AppComponent component;
    /**
     * Shared by every view model this factory builds that takes a SavedStateHandle (cases 4, 7, 9,
     * 10, 11 and 15), so all of them receive the same handle.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * There is one provider per view model. Each field matters only through the index it was
     * constructed with, which get() uses to choose what to build.
     */
    public final SwitchingProvider aboutAndContactProvider;
    public final SwitchingProvider accessibilityPreferencesProvider;
    public final SwitchingProvider acknowledgementProvider;
    public final SwitchingProvider changeMetroLanguageProvider;
    public final SwitchingProvider metroProgressProvider;
    public final SwitchingProvider environmentProvider;
    public final SwitchingProvider historyTripPlanCollectionProvider;
    public final SwitchingProvider historyTripPlanProvider;
    public final SwitchingProvider homeChipsProvider;
    public final SwitchingProvider itinerariesNoGroupingProvider;
    public final SwitchingProvider itinerariesProvider;
    public final SwitchingProvider metroSelectionProvider;
    public final SwitchingProvider payFabProvider;
    public final SwitchingProvider smsTicketsProvider;
    public final SwitchingProvider tripPlanPreferencesProvider;
    public final SwitchingProvider tripPlanProvider;
    public final SwitchingProvider tripPlanWalkingPreferencesProvider;

    /**
     * Assigns indices 0 to 16 in the same order as the switch in SwitchingProvider.get(). The
     * number, not the field name, decides which class is built, so swapping two indices here would
     * make a field build another view model. Construction only records state: no view model or
     * dependency is created until a provider's get() is called.
     */
    public AppViewModelFactory(AppComponent component, ActivityRetainedCImpl componentRetained, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.savedStateHandle = savedStateHandle;

        // Example: index 0 reaches case 0 and yields AboutAndContactViewModel, and index 5
        // (environmentProvider) reaches case 5 and yields EnvironmentViewModel.
        this.aboutAndContactProvider = new SwitchingProvider(component, this, 0);
        this.accessibilityPreferencesProvider = new SwitchingProvider(component, this, 1);
        this.acknowledgementProvider = new SwitchingProvider(component, this, 2);
        this.changeMetroLanguageProvider = new SwitchingProvider(component, this, 3);
        this.metroProgressProvider = new SwitchingProvider(component, this, 4);
        this.environmentProvider = new SwitchingProvider(component, this, 5);
        this.historyTripPlanCollectionProvider = new SwitchingProvider(component, this, 6);
        this.historyTripPlanProvider = new SwitchingProvider(component, this, 7);
        this.homeChipsProvider = new SwitchingProvider(component, this, 8);
        this.itinerariesNoGroupingProvider = new SwitchingProvider(component, this, 9);
        this.itinerariesProvider = new SwitchingProvider(component, this, 10);
        this.metroSelectionProvider = new SwitchingProvider(component, this, 11);
        this.payFabProvider = new SwitchingProvider(component, this, 12);
        this.smsTicketsProvider = new SwitchingProvider(component, this, 13);
        this.tripPlanPreferencesProvider = new SwitchingProvider(component, this, 14);
        this.tripPlanProvider = new SwitchingProvider(component, this, 15);
        this.tripPlanWalkingPreferencesProvider = new SwitchingProvider(component, this, 16);
    }

    /**
     * Keys are literal class name strings, not Class.getName() results. Renaming or moving a view
     * model class breaks its lookup unless its string changes too. This includes the key for ChangeMetroProgressViewModel.
     */
    @Override
    public Map getViewModels() {
        // The expected size matches the 17 puts below and is only an allocation hint. Guava's
        // build() throws IllegalArgumentException if the same key is put twice, so each class name
        // may appear only once.
        ImmutableMap<String, Provider> map = ImmutableMap.<String, Provider>builderWithExpectedSize(17)
        .put("com.cytadex.feature.settings.about.AboutAndContactViewModel", aboutAndContactProvider)
        .put("com.cytadex.feature.accessibility.AccessibilityPreferencesViewModel", accessibilityPreferencesProvider)
        .put("com.cytadex.feature.settings.about.acknowledgement.AcknowledgementViewModel", acknowledgementProvider)
        .put("com.cytadex.feature.settings.language.ChangeMetroLanguageViewModel", changeMetroLanguageProvider)
        .put("com.cytadex.feature.settings.metro.progress.ChangeMetroProgressViewModel", metroProgressProvider)
        .put("com.cytadex.feature.environment.EnvironmentViewModel", environmentProvider)
        .put("com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionViewModel", historyTripPlanCollectionProvider)
        .put("com.cytadex.feature.tripplan.history.HistoryTripPlanViewModel", historyTripPlanProvider)
        .put("com.cytadex.app.home.homepage2.homechips.HomeChipsViewModel", homeChipsProvider)
        .put("com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingViewModel", itinerariesNoGroupingProvider)
        .put("com.cytadex.feature.tripplan.itineraries.ItinerariesViewModel", itinerariesProvider)
        .put("com.cytadex.feature.settings.metro.MetroSelectionViewModel", metroSelectionProvider)
        .put("com.cytadex.feature.payment.viewmodel.PayFabViewModel", payFabProvider)
        .put("com.cytadex.feature.ticketing.sms.SmsTicketsViewModel", smsTicketsProvider)
        .put("com.cytadex.feature.tripplan.preferences.TripPlanPreferencesViewModel", tripPlanPreferencesProvider)
        .put("com.cytadex.feature.tripplan.TripPlanViewModel", tripPlanProvider)
        .put("com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesViewModel", tripPlanWalkingPreferencesProvider)
        .build();
        // LazyClassKeyMap lets callers look up by Class while the entries stay keyed by name
        // strings. A Class key is matched through its name, so a lookup succeeds only when the
        // string above equals that class's name.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getExtraViewModels() {
        // No view models are registered outside the string-keyed map, so every lookup depends on
        // getViewModels.
        return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * The index alone decides what get() returns. Because of the unchecked cast to T, a caller
     * that expects a type other than the view model at that index gets a ClassCastException where
     * the result is used, not inside get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final AppViewModelFactory viewModelFactory;
        /**
         * Must be in 0..16; any other value reaches the default branch and throws an
         * AssertionError carrying the index.
         */
        public final int index;

        public SwitchingProvider(AppComponent appComponent, AppViewModelFactory viewModelFactory, int index) {
            this.appComponent = appComponent;
            this.viewModelFactory = viewModelFactory;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call constructs a new view model and new composite use cases, and nothing is
            // cached here, so two calls with the same index return two distinct instances. Whether
            // the repositories and bridges are shared depends on the component's providers.
            switch (index) {
            case 0: {
                // AnalyticsConfigFactory.createConfig() runs on every construction, so each
                // AboutAndContactViewModel gets the config created at that moment.
                // SmsTicketsViewModel in case 13 does the same.
                return (T)(new AboutAndContactViewModel(
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        AnalyticsConfigFactory.createConfig(),
                        this.appComponent.acknowledgementRepositoryProvider.get()));
            }

            case 1: {
                // Dispatchers.getIO() is Kotlin's IO dispatcher as seen from Java. The check
                // throws NullPointerException before the view model is built. The same guard
                // appears in every case that takes a dispatcher: 1, 6, 7, 9, 11, 14, 15 and 16.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return (T)(new AccessibilityPreferencesViewModel(
                        dispatcher,
                        this.appComponent.accessibilityConfigRepositoryProvider.get(),
                        this.appComponent.accessibilityPreferencesRepositoryProvider.get(),
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.appComponent.accessibilityBridgeProvider.get()));
            }

            case 2: {
                return (T)(new AcknowledgementViewModel(
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.appComponent.acknowledgementRepositoryProvider.get()));
            }

            case 3: {
                // Gets a new MetroRevisionStreamUseCase from the factory, built around the
                // component's metro revision repository. Cases 8, 14 and 16 each obtain their own
                // separate instance the same way.
                return (T)(new ChangeMetroLanguageViewModel(
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.viewModelFactory.createMetroRevisionStreamUseCase(),
                        this.appComponent.gtfsBridgeProvider.get(),
                        this.appComponent.metroLanguageRepositoryProvider.get(),
                        this.appComponent.gtfsUserPreferencesRepositoryProvider.get()));
            }

            case 4: {
                // Takes the component's ioScope instead of a dispatcher, plus the factory's
                // SavedStateHandle. SmsTicketsViewModel in case 13 and TripPlanViewModel in case
                // 15 also take that scope.
                return (T)(new ChangeMetroProgressViewModel(
                        this.appComponent.ioScope.get(),
                        this.viewModelFactory.savedStateHandle,
                        this.appComponent.userRepositoryProvider.get(),
                        this.appComponent.gtfsMetroAreasRepositoryProvider.get(),
                        this.appComponent.favoriteLocationsDaoProvider.get()));
            }

            case 5: {
                return (T)(new EnvironmentViewModel(
                        this.appComponent.backendConfigRepositoryProvider.get(),
                        this.appComponent.environmentStateProvider.get(),
                        this.appComponent.environmentBridgeProvider.get()));
            }

            case 6: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // The HistoryTripPlanUseCase is built from the same history repository provider
                // that also supplies the second argument, because viewModelFactory.component and
                // appComponent are one component. Whether the two get() calls return one
                // repository object depends on that provider.
                return (T)(new HistoryTripPlanCollectionViewModel(
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.appComponent.historyTripPlansRepositoryProvider.get(),
                        new HistoryTripPlanUseCase(this.viewModelFactory.component.historyTripPlansRepositoryProvider.get()),
                        dispatcher));
            }

            case 7: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // HistoryTripPlanDependencies bundles five inputs, including a new
                // CreateTripPlanDataInputFlow from createTripPlanModel, which in turn builds new
                // preferences, accessibility and metro revision use cases. The gtfs bridge
                // provider is read twice: once inside the bundle and once for the last argument.
                return (T)(new HistoryTripPlanViewModel(
                        this.viewModelFactory.savedStateHandle,
                        dispatcher,
                        this.appComponent.appConfigurationProvider.get(),
                        this.viewModelFactory.createTripPlanUseCase(),
                        this.appComponent.formatUseCasesProvider.get(),
                        new HistoryTripPlanDependencies(
                                this.viewModelFactory.component.createUserMetroIdStreamUseCase(),
                                this.viewModelFactory.createTripPlanModel(),
                                this.viewModelFactory.component.historyTripPlanLookupProvider.get(),
                                this.viewModelFactory.component.gtfsBridgeProvider.get(),
                                this.viewModelFactory.component.adProviderProvider.get()),
                        this.appComponent.gtfsBridgeProvider.get()));
            }

            case 8: {
                // Takes no dispatcher and no saved state. Every argument comes straight from the
                // component except the metro revision stream, which the factory builds.
                return (T)(new HomeChipsViewModel(
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.viewModelFactory.createMetroRevisionStreamUseCase(),
                        this.appComponent.gtfsUserPreferencesRepositoryProvider.get(),
                        this.appComponent.transitTypeRepositoryProvider.get(),
                        this.appComponent.favoriteLineGroupsRepositoryProvider.get(),
                        this.appComponent.configurationRepositoryProvider.get(),
                        this.appComponent.favoriteLocationsDaoProvider.get()));
            }

            case 9: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // The Application stored on the component must be an InjectingApplication, or the
                // cast throws ClassCastException when this case runs. The digest use case combines
                // the gtfs data collection repository with two nested use cases: one built on the
                // service alert repository, and one built on the metro revision info and metro
                // Twitter feeds repositories.
                return (T)(new ItinerariesNoGroupingViewModel(
                        this.viewModelFactory.savedStateHandle,
                        dispatcher,
                        this.appComponent.itineraryEntityStoreProvider.get(),
                        this.appComponent.formatUseCasesProvider.get(),
                        new GetTransitLineTemplateUseCase((InjectingApplication) this.viewModelFactory.component.component.application,
                                this.viewModelFactory.component.transitLineTemplatesRepositoryProvider.get()),
                        new CreateTransitLineGroupDordeNexDigestsUseCase(this.viewModelFactory.component.gtfsDataCollectionRepositoryProvider.get(),
                                new GetTransitLineGroupDordeNexPreviewTextUseCase(this.viewModelFactory.component.serviceAlertRepositoryProvider.get()),
                                new IsTransitLineGroupDordeNexHasTwitterFeedUseCase(this.viewModelFactory.component.metroRevisionInfoRepositoryProvider.get(), this.viewModelFactory.component.metroTwitterFeedsRepositoryProvider.get())),
                        this.appComponent.gtfsBridgeProvider.get()));
            }

            case 10: {
                // Unlike case 9, this takes no dispatcher. Like case 7, it builds its own
                // ScheduleTripTimesHolder and CreateTripPlanDataInputFlow, so the itinerary and
                // history view models never receive the same instances of these objects.
                return (T)(new ItinerariesViewModel(
                        this.viewModelFactory.savedStateHandle,
                        this.appComponent.appConfigurationProvider.get(),
                        this.viewModelFactory.createTripPlanUseCase(),
                        this.appComponent.formatUseCasesProvider.get(),
                        new ItinerariesDependencies(
                                this.viewModelFactory.component.createUserMetroIdStreamUseCase(),
                                this.viewModelFactory.createTripPlanModel(),
                                this.viewModelFactory.component.itineraryEntityStoreProvider.get(),
                                this.viewModelFactory.component.realTimeSourceProvider.get(),
                                this.viewModelFactory.component.adProviderProvider.get()),
                        this.appComponent.gtfsBridgeProvider.get()));
            }

            case 11: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                return (T)(new MetroSelectionViewModel(
                        dispatcher,
                        this.viewModelFactory.savedStateHandle,
                        this.appComponent.userRepositoryProvider.get(),
                        this.appComponent.gtfsMetroAreasRepositoryProvider.get()));
            }

            case 12: {
                return (T)(new PayFabViewModel(
                        this.appComponent.configurationRepositoryProvider.get(),
                        this.appComponent.walletBridgeProvider.get(),
                        this.appComponent.createUserMetroIdStreamUseCase()));
            }

            case 13: {
                return (T)(new SmsTicketsViewModel(
                        this.appComponent.ioScope.get(),
                        AnalyticsConfigFactory.createConfig(),
                        this.appComponent.ticketingPreferencesProvider.get()));
            }

            case 14: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // Receives a TripPlanPreferencesUseCase, which wraps its own
                // AccessibilityPreferencesUseCase, and a second AccessibilityPreferencesUseCase
                // from createAccessibilityUseCase. This view model therefore holds two distinct
                // accessibility use case objects built from the same component providers.
                return (T)(new TripPlanPreferencesViewModel(
                        dispatcher,
                        this.appComponent.appConfigurationProvider.get(),
                        this.appComponent.tripPlanUserPreferencesRepositoryProvider.get(),
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.viewModelFactory.createMetroRevisionStreamUseCase(),
                        this.viewModelFactory.createTripPlanPreferencesUseCase(),
                        this.viewModelFactory.createAccessibilityUseCase()));
            }

            case 15: {
                // ioScope is taken from the component's provider, while the dispatcher comes from
                // Dispatchers.getIO(). The two reach the view model as separate arguments.
                SavedStateHandle savedStateHandle = this.viewModelFactory.savedStateHandle;
                CoroutineScope ioScope = this.appComponent.ioScope.get();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // The 18 arguments are positional, so any reordering of TripPlanViewModel's
                // constructor parameters must be mirrored here exactly. tripPlanBridgeProvider is
                // read both for the last argument and inside createTripPlanModel.
                return (T)(new TripPlanViewModel(
                        savedStateHandle,
                        ioScope,
                        dispatcher,
                        this.appComponent.appConfigurationProvider.get(),
                        this.appComponent.locationManagerProvider.get(),
                        this.appComponent.geocodingRepositoryProvider.get(),
                        this.appComponent.configurationRepositoryProvider.get(),
                        this.appComponent.tripPlansRepositoryProvider.get(),
                        this.appComponent.realTimeSourceProvider.get(),
                        this.appComponent.latestTripPlanRepositoryProvider.get(),
                        this.appComponent.favoriteLocationsDaoProvider.get(),
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.viewModelFactory.createTripPlanUseCase(),
                        this.appComponent.formatUseCasesProvider.get(),
                        this.viewModelFactory.createTripPlanModel(),
                        this.appComponent.gtfsBridgeProvider.get(),
                        this.appComponent.adProviderProvider.get(),
                        this.appComponent.tripPlanBridgeProvider.get()));
            }

            case 16: {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(dispatcher);
                // Matches case 14 without the app configuration and without the standalone
                // accessibility use case. An AccessibilityPreferencesUseCase still arrives here,
                // inside the TripPlanPreferencesUseCase.
                return (T)(new TripPlanWalkingPreferencesViewModel(
                        dispatcher,
                        this.appComponent.tripPlanUserPreferencesRepositoryProvider.get(),
                        this.appComponent.createUserMetroIdStreamUseCase(),
                        this.viewModelFactory.createMetroRevisionStreamUseCase(),
                        this.viewModelFactory.createTripPlanPreferencesUseCase()));
            }

            default: {
                // Reached only for an index outside 0..16, which the factory's constructor never
                // assigns; the AssertionError's message is that index.
                throw new AssertionError(this.index);
            }
            }
        }
    }

    /**
     * Built anew on each call from three component providers. createTripPlanPreferencesUseCase
     * calls this too, so every preferences use case owns a separate accessibility use case.
     */
    public final AccessibilityPreferencesUseCase createAccessibilityUseCase() {
        return new com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase(this.component.accessibilityBridgeProvider.get(), this.component.accessibilityConfigRepositoryProvider.get(), this.component.accessibilityPreferencesRepositoryProvider.get());
    }

    /**
     * Wraps a new ScheduleTripTimeMapper built from app configuration and formatting use cases.
     * Cases 7, 10 and 15 each call this and get their own holder.
     */
    public final ScheduleTripTimesHolder createTripPlanUseCase() {
        return new ScheduleTripTimesHolder(
                new ScheduleTripTimeMapper(this.component.appConfigurationProvider.get(), this.component.formatUseCasesProvider.get()));
    }

    /**
     * Creates the trip-plan input flow from four component providers plus two new use cases. One
     * call therefore builds a MetroRevisionStreamUseCase, a TripPlanPreferencesUseCase and,
     * through the latter, an AccessibilityPreferencesUseCase.
     */
    public final CreateTripPlanDataInputFlow createTripPlanModel() {
        return new CreateTripPlanDataInputFlow(
                this.component.tripPlanBridgeProvider.get(),
                this.component.configurationRepositoryProvider.get(),
                this.component.taxiConfigurationRepositoryProvider.get(),
                this.component.favoriteRoutesRepositoryProvider.get(),
                this.createTripPlanPreferencesUseCase(),
                this.createMetroRevisionStreamUseCase());
    }

    /**
     * A wrapper around one repository. It is called from cases 3, 8, 14 and 16 and from
     * createTripPlanModel, and each call yields a new instance.
     */
    public final MetroRevisionStreamUseCase createMetroRevisionStreamUseCase() {
        return new MetroRevisionStreamUseCase(this.component.metroRevisionInfoRepositoryProvider.get());
    }

    /**
     * Depends on createAccessibilityUseCase, so building one preferences use case also builds an
     * accessibility use case. There is no cycle, because the accessibility use case needs only
     * component providers.
     */
    public final TripPlanPreferencesUseCase createTripPlanPreferencesUseCase() {
        return new com.cytadex.domain.tripplan.TripPlanPreferencesUseCase(this.createAccessibilityUseCase(), this.component.tripPlanConfigurationRepositoryProvider.get(), this.component.tripPlanUserPreferencesRepositoryProvider.get(), this.component.tripPlanDomainBridgeProvider.get());
    }
}
