/*
 * Wires the app's singletons. Each provider field holds an IndexedProvider whose number picks one
 * case of a single switch, and most are wrapped so the first get() builds the object and later
 * calls return it. A case asks the component's other fields for what it needs, so objects are
 * built on first demand, in the order those calls make, and never while the constructor runs. The
 * constructor also registers the wallet supplier with ExecutorHolder. onApplicationReady hands the
 * part loaders and worker factory to the application before its onCreate copies the loaders into
 * the app-data manager. The getters serve the cached objects to entry points that are not
 * injected.
 */
package com.cytadex.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.LocationServices;
import com.google.common.collect.ImmutableSet;
import com.cytadex.app.tripplanner.TripPlanDomainBridgeImpl;
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer;
import com.cytadex.core.location.events.GetLocationPermissionChangesStream;
import com.cytadex.core.location.location.DefaultLocationManager;
import com.cytadex.core.location.location.LocationManager;
import com.cytadex.core.network.HttpClientProvider;
import com.cytadex.core.network.NetworkBlockKt;
import com.cytadex.core.network.ResponseValidation;
import com.cytadex.data.accessibility.AccessibilityConfigRepository;
import com.cytadex.data.accessibility.DefaultAccessibilityConfigRepository;
import com.cytadex.data.acknowledgement.AcknowledgementRepository;
import com.cytadex.data.acknowledgement.DefaultAcknowledgementRepository;
import com.cytadex.data.acknowledgement.remote.DefaultAcknowledgementRemoteDataSource;
import com.cytadex.data.auth.AuthenticationProvider;
import com.cytadex.data.auth.AuthenticationRepository;
import com.cytadex.data.auth.DefaultAuthenticationRepository;
import com.cytadex.data.auth.model.AuthenticationInfo;
import com.cytadex.data.auth.provider.CytadexAuthProvider;
import com.cytadex.data.configuration.ConfigurationRepository;
import com.cytadex.data.configuration.DefaultConfigurationRepository;
import com.cytadex.data.configuration.local.ConfigurationEntity;
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource;
import com.cytadex.data.configuration.remote.DefaultConfigurationRemoteDataSource;
import com.cytadex.data.core.environment.backend.DefaultEnvironmentBackendConfigurationRepository;
import com.cytadex.data.core.environment.backend.EnvironmentBackendConfigurationRepository;
import com.cytadex.data.core.environment.backend.remote.RemoteConfigDataSource;
import com.cytadex.data.favorites.location.DefaultFavoriteLocationsRepository;
import com.cytadex.data.favorites.location.FavoriteLocations;
import com.cytadex.data.favorites.location.FavoriteLocationsDao;
import com.cytadex.data.gtfs.transitstop.TransitStopRepository;
import favorites2.FavoritesDataSource;
import transit.metro.GtfsDataProvider;
import com.cytadex.data.user.DefaultUserRepository;
import com.cytadex.data.user.UserRepository;
import com.cytadex.data.user.local.DefaultUserLocalDataSource;
import com.cytadex.data.user.local.UserEntity;
import com.cytadex.data.gtfs.userpreferences.DefaultGtfsUserPreferencesRepository;
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository;
import com.cytadex.data.gtfs.userpreferences.local.LocalUserPreferencesDataSource;
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase;
import com.cytadex.domain.icu.measure.FormatDurationUseCase;
import com.cytadex.domain.icu.measure.LocalizedFormatter;
import com.cytadex.domain.icu.measure.MinutesFormatter;
import com.cytadex.domain.tripplan.TripPlanDomainBridge;
import com.cytadex.feature.environment.EnvironmentBridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;

import analytics.ui.AppPermissionTracker;
import androidlocation.AndroidLocationEngine;
import app.analytics.marketing.DefaultMarketingManager;
import app.analytics.marketing.MarketingEventListener;
import app.config2.AppConfiguration;
import app.datastore2.DataStoreProvider2;
import app.datetime.format.DateFormatters;
import app.datetime.format.DayAndTimeFormatter;
import app.datetime.format.DayFormatter;
import app.datetime.format.MonthDayFormatter;
import app.datetime.format.TimeFormatter2;
import app.environment.DefaultEnvironmentState;
import app.environment.EnvironmentBackendHostProvider;
import app.environment.EnvironmentState;
import app.location.LocationClients;
import app.storage.StorageFiles;
import app.theme.CytadexThemeSpec;
import app.ui.theme.AppColorScheme;
import app.userconfig.AppConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import format.FormatUseCases;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.request.HttpRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// GTFS
import com.cytadex.data.gtfs.metroareas.DefaultMetroAreasRepository;
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository;
import com.cytadex.data.gtfs.metroareas.remote.MetroAreasRemoteDataSource;

// line groups and alerts
import com.cytadex.data.dordenex.twitter.DefaultMetroTwitterFeedsRepository;
import com.cytadex.data.dordenex.twitter.MetroTwitterFeeds;
import com.cytadex.data.dordenex.twitter.MetroTwitterFeedsRepository;
import com.cytadex.data.dordenex.twitter.local.DefaultMetroTwitterFeedsLocalDataSource;
import com.cytadex.data.dordenex.twitter.remote.MetroTwitterFeedsRemoteDataSource;

// trip-plan data
import com.cytadex.app.accessibility.AccessibilityBridgeImpl;
import com.cytadex.app.tripplanner.TripPlanBridgeImpl;
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer;
import com.cytadex.data.accessibility.AccessibilityBridge;
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository;
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences;
import com.cytadex.data.accessibility.preferences.DefaultAccessibilityUserPreferencesRepository;
import com.cytadex.data.accessibility.preferences.local.DefaultAccessibilityUserPreferencesLocalDataSource;
import com.cytadex.data.taxiconfig.DefaultTaxiConfigurationRepository;
import com.cytadex.data.taxiconfig.TaxiConfigRepository;
import com.cytadex.data.taxiconfig.local.DefaultTaxiConfigurationLocalDataSource;
import com.cytadex.data.taxiconfig.model.TaxiConfiguration;
import com.cytadex.data.taxiconfig.remote.DefaultTaxiConfigurationRemoteDataSource;
import com.cytadex.data.tripplan.full.DefaultFullTripPlansRepository;
import com.cytadex.data.tripplan.full.TripPlansRepository;
import com.cytadex.data.tripplan.latest.local.DefaultLatestItineraryLocalDataStore;
import com.cytadex.data.tripplan.preferences.DefaultTripPlanUserPreferencesRepository;
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences;
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository;
import com.cytadex.data.tripplan.preferences.local.DefaultTripPlanUserPreferencesLocalDataSource;
import com.cytadex.feature.tripplan.TripPlanBridge;

// itineraries
import com.cytadex.data.tripplan.itinerary.ItineraryEntityStore;
import com.cytadex.data.tripplan.realtime.DefaultItineraryRealTimeRepository;
import com.cytadex.data.tripplan.realtime.RealTimeSource;

// GTFS database
import androidx.room.Room;
import codec.BinaryCodec;
import com.cytadex.data.gtfs.database.GtfsDatabase;
import com.cytadex.data.gtfs.metrorevision.DefaultMetroRevisionInfoRepository;
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository;

// GTFS repositories
import com.cytadex.data.geo.DefaultGeocodingRepository;
import com.cytadex.data.geo.GeocodingRepository;
import com.cytadex.data.geo.remote.DefaultForwardGeocodingRemoteDataSource;
import com.cytadex.data.geo.remote.DefaultReverseGeocodingRemoteDataSource;
import com.cytadex.data.gtfs.metrolanguage.DefaultMetroLanguageDataRepository;
import com.cytadex.data.gtfs.metrolanguage.MetroLanguageRepository;
import com.cytadex.data.gtfs.metrolanguage.remote.MetroLanguageRemoteDataSource;
import com.cytadex.data.gtfs.templates.DefaultTransitLineTemplatesRepository;
import com.cytadex.data.gtfs.templates.TransitLineTemplatesRepository;
import com.cytadex.data.gtfs.transittype.DefaultTransitTypeRepository;
import com.cytadex.data.gtfs.transittype.TransitTypeRepository;
import com.cytadex.data.tripplan.config.DefaultTripPlanConfigurationRepository;
import com.cytadex.data.tripplan.config.TripPlanConfigurationRepository;
import metro.language.GtfsDatabaseHolder;

// GTFS data collection
import com.cytadex.data.gtfs.bicycleprovider.DefaultBicycleProviderRepository;
import com.cytadex.data.gtfs.bicyclestop.DefaultBicycleStopRepository;
import com.cytadex.data.gtfs.collection.DefaultGtfsDataCollectionRepository;
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository;
import com.cytadex.data.gtfs.shape.DefaultShapeRepository;
import com.cytadex.data.gtfs.shapesegment.DefaultShapeSegmentRepository;
import com.cytadex.data.gtfs.transitagency.DefaultTransitAgencyRepository;
import com.cytadex.data.gtfs.transitline.DefaultTransitLineGroupRepository;
import com.cytadex.data.gtfs.transitline.DefaultTransitLineRepository;
import com.cytadex.data.gtfs.transitline.local.DefaultFullTransitLineGroupEntityLocalDataSource;
import com.cytadex.data.gtfs.transitpattern.DefaultFullTransitPatternRepository;
import com.cytadex.data.gtfs.transitpattern.DefaultTransitPatternRepository;
import com.cytadex.data.gtfs.transitstop.DefaultFullTransitStopRepository;
import com.cytadex.data.gtfs.transitstop.DefaultTransitStopRepository;
import com.cytadex.data.gtfs.utils.DefaultGtfsConverterFactory;
import com.cytadex.data.favorites.linegroup.DefaultFavoriteLineGroupsRepository;
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository;
import com.cytadex.data.favorites.linegroup.local.DefaultFavoriteLineGroupsLocalDataSource;
import com.cytadex.data.favorites.linegroup.local.FavoriteLineGroupsEntity;
import com.cytadex.data.favorites.routes.DefaultFavoriteRoutesRepository;
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource;
import com.cytadex.data.favorites.routes.local.DefaultFavoriteRoutesLocalDataSource;
import com.cytadex.data.favorites.routes.local.FavoriteRoutesEntity;

// bridges
import com.cytadex.bridge.GtfsBridgeImpl;
import com.cytadex.app.transit.InterimTransitTypeBridge;
import com.cytadex.data.gtfs.transittype.TransitTypeVisibilityChecker;
import com.cytadex.data.gtfs.utils.GtfsBridge;

// wallet
import app.adapter.plugins.WalletManager;
import app.res.WalletBridge;
import com.cytadex.app.payment.WalletBridgeImpl;

// history
import com.cytadex.data.tripplan.history.DefaultFullHistoryTripPlansRepository;
import com.cytadex.data.tripplan.history.DefaultHistoryTripPlansRepository;
import com.cytadex.data.tripplan.history.HistoryTripPlanLookup;
import com.cytadex.data.tripplan.history.HistoryTripPlansRepository;
import com.cytadex.data.tripplan.history.local.DefaultHistoryTripPlansLocalDataSource;
import com.cytadex.data.tripplan.history.local.HistoryTripPlanCollection;

// home, alerts and geocoding
import com.cytadex.data.dordenex.alerts.DefaultDordeNexRepository;
import com.cytadex.data.dordenex.alerts.remote.DefaultDordeNexRemoteDataSource;
import com.cytadex.data.dordenex.alerts.ServiceAlertRepository;

// lines tab
import com.cytadex.domain.gtfs.searchablelinegroup.SearchLineGroupsUseCase;
import com.cytadex.data.gtfs.searchablelinegroup.SearchableLineGroupRepository;
import com.cytadex.app.useraccount.manager.UserAccountLoader;

// stop details
import com.cytadex.app.stopdetail.TransitStopArrivalsSource;
import com.cytadex.data.arrivals.line.remote.DefaultTransitLineScheduleRemoteDataSource;
import com.cytadex.data.arrivals.stop.TransitStopScheduleCache;
import remote.TransitStopScheduleRemoteDataSource;
import com.cytadex.app.stopdetail.StopArrivalsSource;

// shared classes
import com.cytadex.app.appdata.ConfigurationLoader;
import com.cytadex.commons.appdata.AppDataPartLoader;
import java.util.HashMap;
import java.util.Map;

// screens
import com.cytadex.core.aws.kinesis.KinesisManager;
import com.cytadex.data.favorites.frequentlinegroups.DefaultInternalFrequentLineGroupsRepository;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroupsRepository;
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroupsWorker;
import com.cytadex.data.favorites.frequentlinegroups.local.DefaultFrequentLineGroupsLocalDataSource;
import com.cytadex.data.favorites.frequentlinegroups.local.FrequentLineGroupsEntity;
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker;
import com.cytadex.data.favorites.stop.DefaultFavoriteStopsRepository;
import com.cytadex.data.favorites.stop.FavoriteStopsRepository;
import com.cytadex.data.favorites.stop.local.DefaultFavoriteStopsLocalDataSource;
import com.cytadex.data.favorites.stop.local.FavoriteStopsEntity;

// metro and user
import com.cytadex.data.user.UserProvider;
import com.cytadex.data.user.UserSessionHandler;
import com.cytadex.bridge.MetroNavigatorImpl;
import com.cytadex.data.gtfs.metrodata.DefaultMetroDataRepository;
import com.cytadex.data.gtfs.metrodata.MetroDataRepository;
import com.cytadex.data.gtfs.metrodata.local.DefaultMetroDataLocalDataSource;
import com.cytadex.data.gtfs.metrodata.remote.MetroDataRemoteDataSource;

// on-demand and taxi
import com.cytadex.app.taxi.providers.TaxiProvidersManagerLoader;

// activation
import com.cytadex.app.appdata.MetroContextPartLoader;

// home screen
import app.adapter.plugins.WalletConfiguration;
import wallet2.MyWalletWidgetFactory;
import wallet2.WalletPurchaseWidgetFactory;
import wallet2.TicketWalletFactory;
import com.cytadex.payment.wallet.WalletCategory;

// trip-plan search
import app.itinerary.raw.RawItineraryEntities;
import com.cytadex.data.tripplan.itinerary.DefaultItinerariesRepository;
import com.cytadex.data.tripplan.itinerary.DefaultItineraryEntitiesRepository;
import com.cytadex.data.tripplan.itinerary.InterimItineraryEntityFactory;
import com.cytadex.data.tripplan.itinerary.ItineraryEntitiesRepository;
import com.cytadex.data.tripplan.itinerary.local.DefaultItineraryEntitiesLocalDataSource;
import com.cytadex.data.tripplan.itinerary.utils.ItineraryConverter;
import com.cytadex.data.tripplan.itinerary.utils.ItineraryDataCollector;
import com.cytadex.data.tripplan.itinerary.utils.ItineraryEntitiesDecoder;
import com.cytadex.data.tripplan.itinerary.utils.ItineraryEntityReverseGeocoder;
import com.cytadex.data.tripplan.raw.DefaultRawItineraryEntitiesRepository;
import com.cytadex.data.tripplan.raw.RawItineraryEntitiesRepository;
import com.cytadex.data.tripplan.raw.local.DefaultRawItineraryEntitiesLocalDataSource;
import entities.ItineraryEntitySnapshot;

// ads and wallet
import app.ads4.AdProvider;
import app.ads4.DefaultAdProvider;

// background jobs
import com.cytadex.core.job.Job;
import com.cytadex.core.job.JobEntryPoint;
import navigation.DeprecatedNavigator;
import navigation.NavigatorEntryPoint;
import com.cytadex.core.job.JobMaintenanceWorker;
import com.cytadex.core.job.JobManager;
import com.cytadex.core.job.JobWorker;
import com.cytadex.data.gtfs.utils.GtfsCleanerJob;
import com.cytadex.data.dordenex.DordeNexCleanerJob;
import app.dordenex.model.MetroDordeNex;
import dimension.DimensionDataHolder;
import app.analytics.work.KinesisFlushWorker;
import app.analytics.work.ExitDataReportJob;
import app.analytics.FirebaseUserPropertiesUpdater;
import transit.metro.GtfsDatabaseProvider;

import app.resources9.ExecutorHolder;
import app.dispatch3.UserWalletRequest;
import com.cytadex.commons.appdata.AppDataManagerExtKt;
import com.cytadex.CytadexApplication;
import walletui.TicketingConfiguration;


/**
 * The application's singleton component. Built once by the application's component manager; the
 * activity, retained and view model components read their singletons from its providers.
 */
public final class AppComponent implements ApplicationInitializer, HttpClientProvider, AuthenticationProvider, UserProvider, FavoritesDataSource, GtfsDataProvider, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, GtfsDatabaseProvider, JobEntryPoint, NavigatorEntryPoint {
    /**
     * Holds the application; application() casts it for the cases, and the ExecutorHolder setup in
     * the constructor casts it to CytadexAppApplication, so the application must be of both types.
     */
    public final ApplicationContextModule component;

    /**
     * Points at this component; every IndexedProvider is made with it, and get() reads the other
     * providers through it.
     */
    public final AppComponent self;

    /**
     * The one provider left without DoubleCheck: each get() runs case 0 again and returns a new
     * WorkerFactory, unlike the cached providers below.
     */
    public final Provider<WorkerFactory> workerFactoryProvider;

    public final Provider<AppPermissionTracker> appPermissionTrackerProvider;

    /**
     * A read-only flow of the premium flag made by case 2; case 21 and case 180 both take this one
     * instance.
     */
    public final Provider<StateFlow<Boolean>> isPremiumProvider;

    public final Provider<CytadexThemeSpec> cytadexThemeSpecProvider;

    /**
     * One scope on the IO dispatcher, made by case 4; the stores and repositories that take
     * c.ioScope.get() all share it.
     */
    public final Provider<CoroutineScope> ioScope;

    public final Provider<AppConfiguration> appConfigurationProvider;

    /**
     * Every DataStore case in the switch resolves its file or directory through this one
     * StorageFiles made by case 6.
     */
    public final Provider<StorageFiles> storageFilesProvider;

    /**
     * Case 7's user repository; read by case 16's headers, case 17, cases 340, 341 and 580, the
     * loaders of case 470 and the favourites snapshot worker.
     */
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<FormatUseCases> formatUseCasesProvider;

    /**
     * Cached once by case 9; the two interface fields below are assigned this same provider
     * object, so all three hand out one instance.
     */
    public final Provider<DefaultEnvironmentState> defaultEnvironmentStateProvider;

    public final Provider<EnvironmentState> environmentStateProvider;

    public final Provider<EnvironmentBridge> environmentBridgeProvider;

    /**
     * Case 10's repository; case 16 combines it with the environment state into the HTTP client's
     * host provider.
     */
    public final Provider<EnvironmentBackendConfigurationRepository> backendConfigRepositoryProvider;

    /**
     * A Preferences DataStore in the ticketing file, from case 11.
     */
    public final Provider<DataStore<Preferences>> ticketingPreferencesProvider;

    public final Provider<MarketingEventListener> analyticsMarketingManagerProvider;

    /**
     * Case 13 builds a DefaultFavoriteLocationsRepository, handed out under this DAO type;
     * getLocations and the favourites snapshot worker read it.
     */
    public final Provider<FavoriteLocationsDao> favoriteLocationsDaoProvider;

    /**
     * Case 14's location manager, whose permission stream comes from the tracker of case 1.
     */
    public final Provider<LocationManager> locationManagerProvider;

    /**
     * Case 15's store of device tokens; case 16 wraps it in the client's CytadexAuthProvider, so
     * building the client builds this store first.
     */
    public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * The one Ktor client over OkHttp, from case 16; the remote data sources in the switch that
     * take a client all share this instance.
     */
    public final Provider<HttpClient> httpClientProvider;

    /**
     * Case 17's configuration repository; case 470 casts it back to
     * DefaultConfigurationRepository, so case 17 must keep building that class.
     */
    public final Provider<ConfigurationRepository> configurationRepositoryProvider;

    public final Provider<AcknowledgementRepository> acknowledgementRepositoryProvider;

    public final Provider<AccessibilityConfigRepository> accessibilityConfigRepositoryProvider;

    public final Provider<GtfsUserPreferencesRepository> gtfsUserPreferencesRepositoryProvider;

    /**
     * Case 21's bridge, built over the premium flow.
     */
    public final Provider<TripPlanDomainBridge> tripPlanDomainBridgeProvider;

    // GTFS
    public final Provider<MetroAreasRepository> gtfsMetroAreasRepositoryProvider;

    // line groups and alerts
    public final Provider<MetroTwitterFeedsRepository> metroTwitterFeedsRepositoryProvider;

    // trip-plan data
    public final Provider<DefaultLatestItineraryLocalDataStore> latestTripPlanRepositoryProvider;

    /**
     * The accessibility bridge of case 141; the accessibility preferences of case 142 are layered
     * over it.
     */
    public final Provider<AccessibilityBridge> accessibilityBridgeProvider;

    /**
     * Case 142's store; the trip-plan preferences of case 143 take it.
     */
    public final Provider<AccessibilityPreferencesRepository> accessibilityPreferencesRepositoryProvider;

    /**
     * Case 143's trip-plan preferences, built over the accessibility preferences of case 142.
     */
    public final Provider<TripPlanUserPreferencesRepository> tripPlanUserPreferencesRepositoryProvider;

    /**
     * The taxi configuration of case 147, read by the trip-plan search (148), the data collector
     * (622) and the taxi providers loader of case 470.
     */
    public final Provider<TaxiConfigRepository> taxiConfigurationRepositoryProvider;

    /**
     * Case 148's trip-plan search repository.
     */
    public final Provider<TripPlansRepository> tripPlansRepositoryProvider;

    public final Provider<TripPlanBridge> tripPlanBridgeProvider;

    // itineraries
    public final Provider<ItineraryEntityStore> itineraryEntityStoreProvider;

    /**
     * Case 161's real-time source, built over the configuration and a line schedule source of its
     * own.
     */
    public final Provider<RealTimeSource> realTimeSourceProvider;

    // GTFS database
    public final Provider<GtfsDatabase> gtfsDatabaseProvider;

    /**
     * Metro revisions read through the GTFS database's revision DAO (case 201); the HTTP headers,
     * geocoding, line search, data collection, account loader and snapshot worker read it.
     */
    public final Provider<MetroRevisionInfoRepository> metroRevisionInfoRepositoryProvider;

    // GTFS repositories
    public final Provider<MetroLanguageRepository> metroLanguageRepositoryProvider;

    /**
     * Built by case 221 from the metro data; the GTFS cases that make agency repositories pass
     * this one instance into each.
     */
    public final Provider<TransitTypeRepository> transitTypeRepositoryProvider;

    public final Provider<TransitLineTemplatesRepository> transitLineTemplatesRepositoryProvider;

    public final Provider<TripPlanConfigurationRepository> tripPlanConfigurationRepositoryProvider;

    /**
     * Case 224; the history store of case 300 and the reverse geocoder of each search decoder in
     * case 148 share it.
     */
    public final Provider<GeocodingRepository> geocodingRepositoryProvider;
    /**
     * Case 225's stop repository; the data collection of case 240, favourite routes (251) and
     * favourite stops (480) all take this instance.
     */
    public final Provider<TransitStopRepository> transitStopRepositoryProvider;

    // GTFS data collection
    public final Provider<GtfsDataCollectionRepository> gtfsDataCollectionRepositoryProvider;

    /**
     * Case 250; the favourites snapshot worker, the account loader of case 341 and getLineGroups
     * read it.
     */
    public final Provider<FavoriteLineGroupsRepository> favoriteLineGroupsRepositoryProvider;

    /**
     * Case 251's favourite routes, returned by getRoutes and given to the snapshot worker.
     */
    public final Provider<FavoriteRoutesDataSource> favoriteRoutesRepositoryProvider;

    // bridges
    public final Provider<GtfsBridge> gtfsBridgeProvider;

    /**
     * Case 261's bridge, held under the visibility checker type.
     */
    public final Provider<TransitTypeVisibilityChecker> transitTypeBridgeProvider;

    // wallet
    public final Provider<WalletBridge> walletBridgeProvider;

    // history
    public final Provider<HistoryTripPlansRepository> historyTripPlansRepositoryProvider;

    /**
     * Case 301: the history plans joined with the stored itinerary entities.
     */
    public final Provider<HistoryTripPlanLookup> historyTripPlanLookupProvider;

    // home, alerts and geocoding
    public final Provider<ServiceAlertRepository> serviceAlertRepositoryProvider;

    // lines tab
    public final Provider<SearchLineGroupsUseCase> searchLineGroupsUseCaseProvider;
    /**
     * Built by index 1280, outside the numeric run of its group; an index only has to match one
     * case in get().
     */
    public final Provider<SearchableLineGroupRepository> searchableLineGroupRepositoryProvider;
    /**
     * Case 341; case 470 also puts this same loader into the part map under USER_ACCOUNT.
     */
    public final Provider<UserAccountLoader> userAccountLoaderProvider;

    // stop details
    public final Provider<StopArrivalsSource> stopArrivalsSourceProvider;

    // shared classes
    public final Provider<Map<String, AppDataPartLoader<?>>> appDataPartLoadersProvider;

    // screens
    public final Provider<FavoriteStopsRepository> favoriteStopsRepositoryProvider;
    /**
     * Case 481; the snapshot worker, FrequentLineGroupsWorker and getFrequentLineGroups read it.
     */
    public final Provider<FrequentLineGroupsRepository> frequentLineGroupsRepositoryProvider;

    // metro and user
    public final Provider<MetroDataRepository> metroDataRepositoryProvider;

    // on-demand and taxi

    // activation
    public final Provider<MetroContextPartLoader> metroContextLoaderProvider;

    // home screen
    public final Provider<WalletConfiguration> walletConfigurationProvider;

    // trip-plan search
    public final Provider<ItineraryEntitiesRepository> itineraryEntitiesRepositoryProvider;
    /**
     * The four itinerary parts of cases 620 to 623; case 160 and each decoder made by case 148
     * take all four.
     */
    public final Provider<RawItineraryEntitiesRepository> rawItineraryEntitiesRepositoryProvider;
    public final Provider<ItineraryDataCollector> itineraryDataCollectorProvider;
    public final Provider<ItineraryConverter> itineraryConverterProvider;

    // ads and wallet
    public final Provider<AdProvider> adProviderProvider;

    // background jobs
    public final Provider<JobManager> jobManagerProvider;


    /**
     * The raw casts below and in get() are why unchecked and raw-type warnings are suppressed.
     * Nothing in the switch runs while this constructor runs: DoubleCheck and IndexedProvider
     * defer each case to its first get().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppComponent(ApplicationContextModule component) {
        // self must be set before the providers below, which all capture it; with a null here
        // every get() would fail on its first read of a field.
        this.self = this;
        this.component = component;
        // Index 0 is not cached, so every workerFactoryProvider.get(), including the one in
        // onApplicationReady, makes a new factory.
        this.workerFactoryProvider = new IndexedProvider<>(self, 0);
        // Singletons: each is built once, on first use, and shared.
        this.appPermissionTrackerProvider = DoubleCheck.provider(new IndexedProvider<>(self, 1));
        // DoubleCheck builds on the first get() under a lock and returns the stored object
        // afterwards, so concurrent first calls from different threads still share one instance.
        // Indices are grouped by area; get() matches them exactly, so a field and its case must
        // use the same number.
        this.isPremiumProvider = DoubleCheck.provider(new IndexedProvider<>(self, 2));
        this.cytadexThemeSpecProvider = DoubleCheck.provider(new IndexedProvider<>(self, 3));
        // One cached scope; every case that passes c.ioScope.get() hands out this same scope.
        this.ioScope = DoubleCheck.provider(new IndexedProvider<>(self, 4));
        this.appConfigurationProvider = DoubleCheck.provider(new IndexedProvider<>(self, 5));
        this.storageFilesProvider = DoubleCheck.provider(new IndexedProvider<>(self, 6));
        this.userRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 7));
        this.formatUseCasesProvider = DoubleCheck.provider(new IndexedProvider<>(self, 8));
        // Both interface fields below are set from this one DoubleCheck, so they share its single
        // instance. The raw cast is unchecked: if the built object were not of both types, the
        // error would surface as a ClassCastException where a reader uses it.
        this.defaultEnvironmentStateProvider = DoubleCheck.provider(new IndexedProvider<>(self, 9));
        // One environment state stands behind both of its interfaces.
        this.environmentStateProvider = (Provider) defaultEnvironmentStateProvider;
        this.environmentBridgeProvider = (Provider) defaultEnvironmentStateProvider;
        this.backendConfigRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 10));
        this.ticketingPreferencesProvider = DoubleCheck.provider(new IndexedProvider<>(self, 11));
        this.analyticsMarketingManagerProvider = DoubleCheck.provider(new IndexedProvider<>(self, 12));
        this.favoriteLocationsDaoProvider = DoubleCheck.provider(new IndexedProvider<>(self, 13));
        this.locationManagerProvider = DoubleCheck.provider(new IndexedProvider<>(self, 14));
        this.authenticationRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 15));
        // The client is built only when first asked for, which can happen from inside another
        // case, such as case 17's first build.
        this.httpClientProvider = DoubleCheck.provider(new IndexedProvider<>(self, 16));
        this.configurationRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 17));
        this.acknowledgementRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 18));
        this.accessibilityConfigRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 19));
        this.gtfsUserPreferencesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 20));
        this.tripPlanDomainBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 21));

        // GTFS
        this.gtfsMetroAreasRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 100));

        // line groups and alerts
        this.metroTwitterFeedsRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 120));

        // trip-plan data
        this.latestTripPlanRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 140));
        // Field order here sets nothing: the construction order of these objects follows the get()
        // calls inside each case, so 147 is built before 148 only because 148 asks for it.
        this.accessibilityBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 141));
        this.accessibilityPreferencesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 142));
        this.tripPlanUserPreferencesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 143));
        this.taxiConfigurationRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 147));
        this.tripPlansRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 148));
        this.tripPlanBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 149));

        // itineraries
        this.itineraryEntityStoreProvider = DoubleCheck.provider(new IndexedProvider<>(self, 160));
        this.realTimeSourceProvider = DoubleCheck.provider(new IndexedProvider<>(self, 161));

        // GTFS database
        this.gtfsDatabaseProvider = DoubleCheck.provider(new IndexedProvider<>(self, 200));
        this.metroRevisionInfoRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 201));

        // GTFS repositories
        this.metroLanguageRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 220));
        this.transitTypeRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 221));
        this.transitLineTemplatesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 222));
        this.tripPlanConfigurationRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 223));
        this.geocodingRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 224));
        this.transitStopRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 225));

        // GTFS data collection
        this.gtfsDataCollectionRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 240));
        this.favoriteLineGroupsRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 250));
        this.favoriteRoutesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 251));

        // bridges
        this.gtfsBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 260));
        this.transitTypeBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 261));

        // wallet
        this.walletBridgeProvider = DoubleCheck.provider(new IndexedProvider<>(self, 280));

        // history
        this.historyTripPlansRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 300));
        this.historyTripPlanLookupProvider = DoubleCheck.provider(new IndexedProvider<>(self, 301));

        // home, alerts and geocoding
        this.serviceAlertRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 320));

        // lines tab
        this.searchLineGroupsUseCaseProvider = DoubleCheck.provider(new IndexedProvider<>(self, 340));
        // Index 1280 sits among the lines-tab fields; case 340 and case 240 both read this
        // provider.
        this.searchableLineGroupRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 1280));
        this.userAccountLoaderProvider = DoubleCheck.provider(new IndexedProvider<>(self, 341));

        // stop details
        this.stopArrivalsSourceProvider = DoubleCheck.provider(new IndexedProvider<>(self, 400));

        // shared classes
        this.appDataPartLoadersProvider = DoubleCheck.provider(new IndexedProvider<>(self, 470));

        // screens
        this.favoriteStopsRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 480));
        // Built on its first get(), as by the snapshot worker, FrequentLineGroupsWorker or
        // getFrequentLineGroups.
        this.frequentLineGroupsRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 481));

        // metro and user
        this.metroDataRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 500));

        // on-demand and taxi

        // activation
        this.metroContextLoaderProvider = DoubleCheck.provider(new IndexedProvider<>(self, 580));

        // home screen
        this.walletConfigurationProvider = DoubleCheck.provider(new IndexedProvider<>(self, 660));

        // trip-plan search
        this.itineraryEntitiesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 620));
        // Cases 620 to 623 are wired after 660 here; as with every field, that order has no effect
        // on when they are built.
        this.rawItineraryEntitiesRepositoryProvider = DoubleCheck.provider(new IndexedProvider<>(self, 621));
        this.itineraryDataCollectorProvider = DoubleCheck.provider(new IndexedProvider<>(self, 622));
        this.itineraryConverterProvider = DoubleCheck.provider(new IndexedProvider<>(self, 623));

        // ads and wallet
        this.adProviderProvider = DoubleCheck.provider(new IndexedProvider<>(self, 180));

        // background jobs
        this.jobManagerProvider = DoubleCheck.provider(new IndexedProvider<>(self, 740));

        // The ticketing manager, whose wallet the ticket cancellation's answers invalidate: the
        // user-wallet request, read with the TICKETING_CONFIGURATION part.
        ExecutorHolder.initialize((CytadexAppApplication) component.application, () -> {
            // The supplier reads the application through its static instance when it runs, not
            // when this component is built; appDataManager is set only in the application's
            // onCreate, so the supplier must not run before that.
            CytadexApplication<?, ?, ?> app = CytadexApplication.instance;
            // The request names the user's metro: the user's session first.
            AppDataManagerExtKt.loadDataPartOrThrow(app.appDataManager, "USER_CONTEXT");
            // If either load throws, the supplier ends without sending the request; the
            // configuration returned here goes into the request with the user's request context.
            TicketingConfiguration configuration = AppDataManagerExtKt.loadDataPartOrThrow(app.appDataManager, "TICKETING_CONFIGURATION");
            // The request runs inside the supplier and only its wallet field is returned;
            // CytadexApplication.switchMetro invalidates ExecutorHolder after changing the metro.
            return new UserWalletRequest(app.requestManager.getRequestContext(), configuration).execute().wallet;
        });

    }

    /** Injects the application's own fields, before its onCreate runs. */
    @Override
    public void onApplicationReady(CytadexAppApplication cytadexApp) {
        // CytadexApplication.onCreate copies appDataPartLoaders into its app-data manager, so this
        // must run before onCreate or the manager gets the empty default map. The map here is the
        // cached one of case 470.
        cytadexApp.appDataPartLoaders = appDataPartLoadersProvider.get();
        // A new factory from the uncached index 0; the application keeps this instance.
        cytadexApp.workerFactory = workerFactoryProvider.get();
        // The premium subscription's packages and the feature unlock times (app/premium, unlock).
        app.premium.AppComponents.FACTORY.init(cytadexApp);
        unlock.UnlockFeatureManager.FACTORY.init(cytadexApp);
        // The wallet tab reads the wallet manager as the home screen opens, with the wallet's
        // configuration (provider 660): the user's tickets, and the widgets that show them and the
        // purchase offer.
        WalletManager.initialize(cytadexApp, walletConfigurationProvider.get());
        // The app's own push callbacks: its command messages and notification actions.
        push.PushTracker.initialize(new app.gcm.AppGcmCallbacks());
    }

    /** Each activity's retained component, built over this one. */
    @Override
    public ActivityRetainedCBuilder retainedComponentBuilder() {
        // A new builder on each call, every one over this same singleton component.
        return new ActivityRetainedCBuilder(this);
    }

    /** Hilt's fragments ask whether to keep the old getContext behaviour; no flag is set. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The favourites stores, for the favourites use cases' entry point. */
    @Override
    public FrequentLineGroupsRepository getFrequentLineGroups() {
        // Each of these getters returns its provider's cached instance, so every caller and every
        // case share one object.
        return frequentLineGroupsRepositoryProvider.get();
    }

    @Override
    public FavoriteRoutesDataSource getRoutes() {
        return favoriteRoutesRepositoryProvider.get();
    }

    @Override
    public FavoriteStopsRepository getStops() {
        return favoriteStopsRepositoryProvider.get();
    }

    @Override
    public FavoriteLocationsDao getLocations() {
        return favoriteLocationsDaoProvider.get();
    }

    @Override
    public FavoriteLineGroupsRepository getLineGroups() {
        return favoriteLineGroupsRepositoryProvider.get();
    }

    /** The GTFS stores, for the use cases' entry point. */
    @Override
    public TransitStopRepository getTransitStopStore() {
        // The same instance the data collection (240), favourite routes (251) and favourite stops
        // (480) use.
        return transitStopRepositoryProvider.get();
    }

    @Override
    public MetroLanguageRepository getMetroLanguageStore() {
        return metroLanguageRepositoryProvider.get();
    }

    @Override
    public GtfsUserPreferencesRepository getUserPreferencesStore() {
        return gtfsUserPreferencesRepositoryProvider.get();
    }

    @Override
    public GtfsBridge getGtfsUtils() {
        return gtfsBridgeProvider.get();
    }

    /** A new use case over the user repository on every call. */
    public UserMetroIdStreamUseCase createUserMetroIdStreamUseCase() {
        // Not cached: each call builds a new use case, though over the cached user repository;
        // case 340 gets its own this way.
        return new UserMetroIdStreamUseCase(userRepositoryProvider.get());
    }

    /** The app's one HTTP client, for the entry points that are not injected. */
    @NonNull
    @Override
    public HttpClient getHttpClient() {
        // Returns the cached client; the first call anywhere builds it with case 16's validation,
        // host, headers and auth provider.
        return httpClientProvider.get();
    }

    @NonNull
    @Override
    public AuthenticationRepository getAuthenticationRepository() {
        return authenticationRepositoryProvider.get();
    }

    @NonNull
    @Override
    public UserRepository getUserRepository() {
        return userRepositoryProvider.get();
    }

    /** A new handler each call; it holds no state. */
    @NonNull
    @Override
    public UserSessionHandler getSessionHandler() {
        return new MetroNavigatorImpl();
    }

    /** The GTFS database, for the jobs that reach it through their context. */
    @NonNull
    @Override
    public GtfsDatabase getDatabase() {
        // The Room database of case 200, built on the first call to any provider that needs it.
        return gtfsDatabaseProvider.get();
    }

    /** The job manager, for the job broadcast receiver. */
    @NonNull
    @Override
    public JobManager getJobManager() {
        // The cached manager of case 740, the same one the worker factory gives to JobWorker and
        // JobMaintenanceWorker.
        return jobManagerProvider.get();
    }

    /** The navigator of the Compose alert digests. */
    @NonNull
    @Override
    public DeprecatedNavigator navigator() {
        // Not cached: a new navigator on each call.
        return new DeprecatedNavigator();
    }

    public InjectingApplication application() {
        // Every case that calls c.application() goes through this cast, so the application must be
        // an InjectingApplication.
        return (InjectingApplication) component.application;
    }

    /**
     * One class stands in for every provider of this component; the index decides what get()
     * builds.
     */
    public static final class IndexedProvider<T> implements Provider<T> {
        /**
         * The component whose fields get() reads, so a case can ask for its dependencies through
         * the same caches.
         */
        public final AppComponent singletonCImpl;
        /**
         * Chooses the case in get(); fixed at construction.
         */
        public final int id;

        public IndexedProvider(AppComponent singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public T get() {
            // c lets the cases and their lambdas read the component's fields; a lambda that calls
            // c.xProvider.get() later still goes through the same cache.
            AppComponent c = singletonCImpl;
            // Each case returns its object cast to T; the cast is unchecked, so a provider whose
            // field type did not match its case would fail only where the value is used.
            switch (id) {
                case 0:
                    // The workers that take the app's repositories are built here; for any other
                    // worker null leaves it to WorkManager's default factory, which calls its
                    // (Context, WorkerParameters) constructor.
                    return (T) new WorkerFactory() {
                        @Override
                        public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
                            // Matching is by the exact class name WorkManager passes; a subclass
                            // or a renamed worker falls through to null and the default factory.
                            if (workerClassName.equals(FavoritesSnapshotWorker.class.getName())) {
                                // The snapshot worker gets a manager object made per worker, while
                                // its seven repositories are the cached singletons.
                                return new FavoritesSnapshotWorker(appContext, workerParameters, new KinesisManager(), c.userRepositoryProvider.get(),
                                        c.metroRevisionInfoRepositoryProvider.get(), c.favoriteLocationsDaoProvider.get(), c.favoriteLineGroupsRepositoryProvider.get(),
                                        c.favoriteStopsRepositoryProvider.get(), c.favoriteRoutesRepositoryProvider.get(), c.frequentLineGroupsRepositoryProvider.get());
                            }
                            if (workerClassName.equals(FrequentLineGroupsWorker.class.getName())) {
                                return new FrequentLineGroupsWorker(appContext, workerParameters, c.frequentLineGroupsRepositoryProvider.get());
                            }
                            // background jobs: the job manager's workers
                            if (workerClassName.equals(JobWorker.class.getName())) {
                                // Both job workers take the one cached manager of case 740, so
                                // they run against the same job set.
                                return new JobWorker(appContext, workerParameters, c.jobManagerProvider.get());
                            }
                            if (workerClassName.equals(JobMaintenanceWorker.class.getName())) {
                                return new JobMaintenanceWorker(appContext, workerParameters, c.jobManagerProvider.get());
                            }
                            return null;
                        }
                    };
                case 1:
                    // The tracker of case 14's location permission stream, built over the
                    // application.
                    return (T) new AppPermissionTracker(c.application());
                // asStateFlow hands out a read-only view, and no field keeps the mutable flow, so
                // readers of this provider can only observe false.
                case 2:
                    // No subscription service runs here (billing is not rebuilt): the user stays
                    // unpaid, and nothing in the app can set it.
                    return (T) FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(false));
                case 3:
                    // The color scheme object's colors, read once and cached.
                    return (T) AppColorScheme.INSTANCE.getColors();
                case 4:
                    // A SupervisorJob without a parent: a failing child does not cancel the scope
                    // or its other children, and this component never cancels the scope.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
                case 5:
                    return (T) new AppConfiguration();
                case 6:
                    return (T) new StorageFiles(c.application(), "datastore");
                case 7: {
                    // Nothing is stored until the user is created, so the user flow holds null.
                    StorageFiles files = c.storageFilesProvider.get();
                    // The file comes from a lambda, so DataStore resolves the path when it first
                    // needs it; the null gives no corruption handler and the empty list no
                    // migrations. The user type below is read from the environment state once,
                    // when this case runs, so a later change of environment does not reach the
                    // cached repository.
                    DataStore store = DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(UserEntity.SERIALIZER, UserEntity.SERIALIZER),
                            null, Collections.emptyList(), c.ioScope.get(), () -> files.dataStoreFile("user"));
                    // The user is created on the app server, for the app's version and API key (as the app
                    // headers give them) and the environment's user type.
                    return (T) new DefaultUserRepository(c.ioScope.get(), new DefaultUserLocalDataSource(store),
                            new com.cytadex.data.user.remote.DefaultUserRemoteDataSource(c.application(), c.httpClientProvider.get()),
                            "5.185.0.1756", "YOUR_API_KEY", app.userconfig.AppConfigKtKt.getUserTypeId(AnalyticsConfigFactory.createConfig(),
                                    c.defaultEnvironmentStateProvider.get().getState().getValue().getUserType()));
                }
                case 8: {
                    InjectingApplication app = c.application();
                    DayFormatter day = new DayFormatter(app);
                    TimeFormatter2 time = new TimeFormatter2(app);
                    // One day and one time formatter are shared by the day-and-time and month-day
                    // formatters built with them.
                    DateFormatters formatters = new DateFormatters(day, time, new DayAndTimeFormatter(app, day, time), new MonthDayFormatter(app, day));
                    return (T) new FormatUseCases(formatters, new MinutesFormatter(app), new LocalizedFormatter(app), new FormatDurationUseCase(app));
                }
                case 9:
                    return (T) new DefaultEnvironmentState();
                case 10:
                    // The backend configuration comes from a remote config source made here and
                    // held only by this repository.
                    return (T) new DefaultEnvironmentBackendConfigurationRepository(new RemoteConfigDataSource());
                case 11: {
                    StorageFiles files = c.storageFilesProvider.get();
                    // A Preferences DataStore, so it stores key-value pairs rather than one object
                    // with its own serializer.
                    return (T) PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), c.ioScope.get(), () -> files.preferencesFile("ticketing"));
                }
                case 12:
                    // The marketing dispatchers (Braze) are not in the build yet, so events are
                    // logged and reach none.
                    return (T) new DefaultMarketingManager(c.component.application, ImmutableSet.of());
                case 13: {
                    // One file per metro id under favorite_locations.
                    StorageFiles files = c.storageFilesProvider.get();
                    // app.datastore2's factory gives a DataStoreProvider2 over a directory rather
                    // than one file; its migrations argument is a function of the dimension, here
                    // returning none for every dimension.
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(FavoriteLocations.CODER, FavoriteLocations.CODER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("favorite_locations"));
                    // Held under the FavoriteLocationsDao field type and returned by getLocations.
                    return (T) new DefaultFavoriteLocationsRepository(c.application(), store);
                }
                case 14: {
                    InjectingApplication app = c.application();
                    // The fused location and settings clients are bundled with the main thread's
                    // executor for the location manager.
                    LocationClients clients = new LocationClients(LocationServices.getFusedLocationProviderClient(app),
                            LocationServices.getSettingsClient(app), ContextCompat.getMainExecutor(app));
                    // Permission changes come from case 1's tracker through
                    // GetLocationPermissionChangesStream; the engine wraps the application.
                    return (T) new DefaultLocationManager(c.ioScope.get(),
                            new GetLocationPermissionChangesStream(c.appPermissionTrackerProvider.get()), clients, new AndroidLocationEngine(app));
                }
                case 15: {
                    // The device's tokens, in the file the app stores them in once they are given.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStore store = DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(AuthenticationInfo.serializer, AuthenticationInfo.serializer),
                            null, Collections.emptyList(), c.ioScope.get(), () -> files.dataStoreFile("authentication_info"));
                    // Case 16 wraps this repository in CytadexAuthProvider, so building the client
                    // builds this store first.
                    return (T) new DefaultAuthenticationRepository(store);
                }
                case 16: {
                    InjectingApplication app = c.application();
                    // The app's own response checks (unauthorized, metro id and revision
                    // mismatches), with no further handler.
                    ResponseValidation validation = new ResponseValidation(null);
                    // Adapts the validation's invoke to the three-argument function type the
                    // client config takes: the error, the request and the coroutine continuation.
                    Function3<Throwable, HttpRequest, Continuation<? super kotlin.Unit>, Object> validate =
                            (e, request, continuation) -> validation.invoke(e, request, continuation);
                    // The host is derived from the environment state of case 9 and the backend
                    // configuration of case 10, both built when the client is built.
                    EnvironmentBackendHostProvider host = new EnvironmentBackendHostProvider(
                            c.environmentStateProvider.get(), c.backendConfigRepositoryProvider.get());
                    // The metro revision headers read the GTFS database's metro_revisions table.
                    com.cytadex.app.request.AppHeadersProvider headers = new com.cytadex.app.request.AppHeadersProvider(
                            AnalyticsConfigFactory.createConfig(), () -> c.userRepositoryProvider.get(), () -> c.metroRevisionInfoRepositoryProvider.get());
                    // The headers take the user and revision repositories as lambdas: the user
                    // repository of case 7 itself takes this client, so asking for it directly
                    // here would recurse between the two cases. Both Optionals are always present,
                    // and the config function is cast raw to Function1 for HttpClient.
                    return (T) HttpClientKt.HttpClient(OkHttp.INSTANCE, (kotlin.jvm.functions.Function1) NetworkBlockKt.HttpClientConfig(
                            Optional.of(validate), Optional.of(host), headers,
                            new CytadexAuthProvider(c.authenticationRepositoryProvider.get()), app));
                }
                case 17: {
                    // One configuration file per metro id under configuration.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(ConfigurationEntity.SERIALIZER, ConfigurationEntity.SERIALIZER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("configuration"));
                    // One app config, made here, is shared by the repository and its remote
                    // source.
                    AppConfig appConfig = AnalyticsConfigFactory.createConfig();
                    // Example: the first get() of this provider runs case 6 and case 4 for the
                    // store, then case 16, which builds 9, 10 and 15, then case 7, whose own
                    // request for the client returns the cached one.
                    return (T) new DefaultConfigurationRepository(c.ioScope.get(), appConfig, new DefaultConfigurationLocalDataSource(store),
                            new DefaultConfigurationRemoteDataSource(c.httpClientProvider.get(), appConfig), c.userRepositoryProvider.get());
                }
                case 18:
                    // Built over a remote source with the shared client and a config made here.
                    return (T) new DefaultAcknowledgementRepository(
                            new DefaultAcknowledgementRemoteDataSource(c.httpClientProvider.get(), AnalyticsConfigFactory.createConfig()));
                case 19:
                    // Reads the configuration of case 17, building it on first use.
                    return (T) new DefaultAccessibilityConfigRepository(c.configurationRepositoryProvider.get());
                case 20: {
                    StorageFiles files = c.storageFilesProvider.get();
                    // A Preferences DataStore in gtfs_user_preferences; the GTFS cases that pass
                    // it on all share this one instance.
                    return (T) new DefaultGtfsUserPreferencesRepository(new LocalUserPreferencesDataSource(
                            PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), c.ioScope.get(), () -> files.preferencesFile("gtfs_user_preferences"))));
                }
                case 21:
                    // Takes the same premium flow as the ad provider of case 180.
                    return (T) new TripPlanDomainBridgeImpl(c.isPremiumProvider.get());

                // GTFS
                case 100:
                    // Metro areas come from the server only; no local store is made for them.
                    return (T) new DefaultMetroAreasRepository(c.ioScope.get(), new MetroAreasRemoteDataSource(c.httpClientProvider.get()));

                // line groups and alerts
                case 120: {
                    // One file per metro id and revision under metro_twitter_feeds.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(MetroTwitterFeeds.SERIALIZER, MetroTwitterFeeds.SERIALIZER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("metro_twitter_feeds"));
                    // Takes a remote source of its own, with the application and the shared
                    // client.
                    return (T) new DefaultMetroTwitterFeedsRepository(new DefaultMetroTwitterFeedsLocalDataSource(store),
                            new MetroTwitterFeedsRemoteDataSource(c.application(), c.httpClientProvider.get()));
                }

                // trip-plan data
                case 140: {
                    StorageFiles files = c.storageFilesProvider.get();
                    // A Preferences DataStore in latest_itinerary.
                    return (T) new DefaultLatestItineraryLocalDataStore(
                            PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), c.ioScope.get(), () -> files.preferencesFile("latest_itinerary")));
                }
                case 141:
                    // Built over the application and the configuration of case 17.
                    return (T) new AccessibilityBridgeImpl(c.application(), c.configurationRepositoryProvider.get());
                case 142: {
                    // Nothing chosen until the user sets a preference.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStore store = DataStoreFactory.INSTANCE.create(
                            new DefaultObjectDataStoreSerializer<>(AccessibilityUserPreferences.Companion.getSerializer(), AccessibilityUserPreferences.Companion.getSerializer(),
                                    new AccessibilityUserPreferences(null, null, null)),
                            null, Collections.emptyList(), c.ioScope.get(), () -> files.dataStoreFile("accessibility_user_preferences"));
                    // Layers the stored preferences over the accessibility bridge of case 141.
                    return (T) new DefaultAccessibilityUserPreferencesRepository(c.ioScope.get(),
                            new DefaultAccessibilityUserPreferencesLocalDataSource(store), c.accessibilityBridgeProvider.get());
                }
                case 143: {
                    StorageFiles files = c.storageFilesProvider.get();
                    // The same object-store pattern as case 142, with seven default fields, the
                    // third an empty set rather than null.
                    DataStore store = DataStoreFactory.INSTANCE.create(
                            new DefaultObjectDataStoreSerializer<>(TripPlanUserPreferences.Coder, TripPlanUserPreferences.Coder,
                                    new TripPlanUserPreferences(null, null, Collections.emptySet(), null, null, null, null)),
                            null, Collections.emptyList(), c.ioScope.get(), () -> files.dataStoreFile("trip_plan_user_preferences"));
                    // Takes the accessibility preferences of case 142, so its first build also
                    // builds cases 141 and 17.
                    return (T) new DefaultTripPlanUserPreferencesRepository(c.ioScope.get(),
                            new DefaultTripPlanUserPreferencesLocalDataSource(store), c.accessibilityPreferencesRepositoryProvider.get());
                }
                case 147: {
                    // One taxi configuration file per metro id under taxi_configuration.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(TaxiConfiguration.serializer, TaxiConfiguration.serializer),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("taxi_configuration"));
                    // One app config, made here, is shared by the repository and its remote
                    // source.
                    AppConfig appConfig = AnalyticsConfigFactory.createConfig();
                    // Depends on the configuration repository and client; this one instance serves
                    // cases 148, 470 and 622.
                    return (T) new DefaultTaxiConfigurationRepository(c.application(), c.ioScope.get(), c.configurationRepositoryProvider.get(), appConfig,
                            new DefaultTaxiConfigurationLocalDataSource(store),
                            new DefaultTaxiConfigurationRemoteDataSource(c.application(), appConfig, c.httpClientProvider.get()));
                }
                // The decoder factory is a lambda, so the four itinerary repositories and the
                // geocoding repository are first built on the first search, not with this
                // repository; each decoder gets a new reverse geocoder over the shared geocoding
                // repository.
                case 148:
                    // One decoder per search: it stores that search's itineraries under one request id.
                    return (T) new DefaultFullTripPlansRepository(c.application(), c.httpClientProvider.get(), c.ioScope.get(),
                            c.historyTripPlansRepositoryProvider.get(), c.taxiConfigurationRepositoryProvider.get(),
                            () -> new ItineraryEntitiesDecoder(c.itineraryEntitiesRepositoryProvider.get(), c.rawItineraryEntitiesRepositoryProvider.get(),
                                    c.itineraryDataCollectorProvider.get(), c.itineraryConverterProvider.get(),
                                    new ItineraryEntityReverseGeocoder(c.geocodingRepositoryProvider.get())));
                case 149:
                    // Paying opens the wallet, through the wallet bridge.
                    return (T) new TripPlanBridgeImpl(() -> c.walletBridgeProvider.get());

                // itineraries
                case 160:
                    // Uses the same four itinerary singletons as each search decoder of case 148.
                    return (T) new DefaultItinerariesRepository(c.itineraryEntitiesRepositoryProvider.get(), c.rawItineraryEntitiesRepositoryProvider.get(),
                            c.itineraryDataCollectorProvider.get(), c.itineraryConverterProvider.get());
                case 161:
                    // Builds its own line schedule source over the shared client; case 400 builds
                    // another.
                    return (T) new DefaultItineraryRealTimeRepository(c.configurationRepositoryProvider.get(),
                            new DefaultTransitLineScheduleRemoteDataSource(c.httpClientProvider.get()));

                // GTFS database
                case 200:
                    // The GTFS tables store images, lists and geometry as blobs through one codec.
                    return (T) Room.databaseBuilder(c.application(), GtfsDatabase.class, "gtfs.db")
                            .addTypeConverter(new BinaryCodec()).build();
                case 201:
                    // Reads revisions straight from the database's revision DAO; its first build
                    // also builds the database of case 200.
                    return (T) new DefaultMetroRevisionInfoRepository(c.gtfsDatabaseProvider.get().gtfsRevisionDao());

                // GTFS repositories
                case 220:
                    // Languages already in the GTFS database are served; others are read from the
                    // metro data request (see MetroLanguageRemoteDataSource).
                    return (T) new DefaultMetroLanguageDataRepository(c.ioScope.get(),
                            new GtfsDatabaseHolder(c.gtfsDatabaseProvider.get()),
                            new MetroLanguageRemoteDataSource(new MetroDataRemoteDataSource(c.application(), c.httpClientProvider.get())));
                case 221:
                    // Takes the application, the scope and the metro data of case 500.
                    return (T) new DefaultTransitTypeRepository(c.application(), c.ioScope.get(), c.metroDataRepositoryProvider.get());
                case 222:
                    return (T) new DefaultTransitLineTemplatesRepository(c.ioScope.get(), c.metroDataRepositoryProvider.get());
                case 223:
                    // Combines the configuration, transit types and GTFS user preferences, so each
                    // is built before it.
                    return (T) new DefaultTripPlanConfigurationRepository(c.configurationRepositoryProvider.get(),
                            c.transitTypeRepositoryProvider.get(), c.gtfsUserPreferencesRepositoryProvider.get());
                case 224: {
                    InjectingApplication app = c.application();
                    // The forward source reads the database's metro info DAO, the revisions and
                    // the GTFS user preferences; the reverse source needs only the application and
                    // the IO dispatcher.
                    return (T) new DefaultGeocodingRepository(c.ioScope.get(),
                            new DefaultForwardGeocodingRemoteDataSource(app, Dispatchers.getIO(), c.metroRevisionInfoRepositoryProvider.get(),
                                    c.gtfsUserPreferencesRepositoryProvider.get(), c.gtfsDatabaseProvider.get().metroInfoDao()),
                            new DefaultReverseGeocodingRemoteDataSource(app, Dispatchers.getIO()));
                }
                // Wraps the database in app.transit.stops' GtfsDatabaseHolder; several cases use
                // classes of that simple name from different packages, hence the qualified names.
                case 225:
                    // The GTFS stops, with their main transit type; one cache for every reader.
                    return (T) new DefaultTransitStopRepository(c.ioScope.get(),
                            new app.transit.stops.GtfsDatabaseHolder(c.gtfsDatabaseProvider.get()), c.transitTypeRepositoryProvider.get(), new DefaultGtfsConverterFactory(c.application()));

                // GTFS data collection
                case 240: {
                    // Every repository of the collection reads the GTFS database; the line search
                    // data comes from the CDN and is stored there before it is read.
                    CoroutineScope scope = c.ioScope.get();
                    GtfsDatabase database = c.gtfsDatabaseProvider.get();
                    // This converter factory is shared by the line groups, patterns, bicycle
                    // stops, shapes and shape segments of this collection only.
                    DefaultGtfsConverterFactory factory = new DefaultGtfsConverterFactory(c.application());
                    TransitTypeRepository transitTypes = c.transitTypeRepositoryProvider.get();
                    // Agencies, line groups, lines and patterns are made for this collection
                    // alone; cases 250, 481 and 1280 build agency repositories of their own.
                    DefaultTransitAgencyRepository agencies = new DefaultTransitAgencyRepository(scope, c.metroDataRepositoryProvider.get(), transitTypes);
                    DefaultTransitLineGroupRepository lineGroups = new DefaultTransitLineGroupRepository(scope, agencies,
                            new DefaultFullTransitLineGroupEntityLocalDataSource(database), factory);
                    DefaultTransitLineRepository lines = new DefaultTransitLineRepository(lineGroups);
                    // The same patterns instance goes into the full pattern repository below, and
                    // the same lines into the full stop repository, so the collection's layers
                    // share these objects.
                    DefaultTransitPatternRepository patterns = new DefaultTransitPatternRepository(scope, new app.transit.GtfsStore(database), factory);
                    // The stops are the cached singleton of case 225, shared with favourite routes
                    // and favourite stops.
                    TransitStopRepository stops = c.transitStopRepositoryProvider.get();
                    // Also takes the line search repository of index 1280, which builds its own
                    // agencies over the same metro data and transit types.
                    return (T) new DefaultGtfsDataCollectionRepository(c.metroRevisionInfoRepositoryProvider.get(),
                            c.gtfsUserPreferencesRepositoryProvider.get(),
                            new DefaultBicycleStopRepository(scope, new DefaultBicycleProviderRepository(scope, c.metroDataRepositoryProvider.get()),
                                    new app.bicycle.stops.BicycleStopsStore(database), factory),
                            transitTypes, agencies, lineGroups, lines, patterns,
                            new DefaultFullTransitPatternRepository(scope, patterns, stops), stops,
                            new DefaultFullTransitStopRepository(scope, stops, lines),
                            new DefaultShapeRepository(scope, new app.gtfs.shapes.ShapeDatabaseHolder(database), factory),
                            new DefaultShapeSegmentRepository(scope, new app.shapes.db.GtfsDatabaseHolder(database), factory),
                            c.searchableLineGroupRepositoryProvider.get());
                }
                case 250: {
                    // One file per metro id under favorite_line_groups; the favourites are resolved
                    // against the GTFS line groups of the asked revision.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(FavoriteLineGroupsEntity.CODER, FavoriteLineGroupsEntity.CODER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("favorite_line_groups"));
                    CoroutineScope scope = c.ioScope.get();
                    DefaultGtfsConverterFactory factory = new DefaultGtfsConverterFactory(c.application());
                    // Builds its own agency and line-group repositories rather than reading those
                    // of case 240.
                    DefaultTransitAgencyRepository agencies = new DefaultTransitAgencyRepository(scope, c.metroDataRepositoryProvider.get(), c.transitTypeRepositoryProvider.get());
                    // Also takes the application and the GTFS user preferences along with its
                    // local store.
                    return (T) new DefaultFavoriteLineGroupsRepository(c.application(), scope, new DefaultFavoriteLineGroupsLocalDataSource(store),
                            c.gtfsUserPreferencesRepositoryProvider.get(), new DefaultTransitLineGroupRepository(scope, agencies,
                                    new DefaultFullTransitLineGroupEntityLocalDataSource(c.gtfsDatabaseProvider.get()), factory));
                }
                case 251: {
                    // One file per metro id under favorite_routes; stops are resolved against the
                    // GTFS stops of the asked revision.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(FavoriteRoutesEntity.Companion.getCoder(), FavoriteRoutesEntity.Companion.getCoder()),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("favorite_routes"));
                    CoroutineScope scope = c.ioScope.get();
                    // Resolves stops through the shared repository of case 225.
                    return (T) new DefaultFavoriteRoutesRepository(c.application(), scope, new DefaultFavoriteRoutesLocalDataSource(store),
                            c.gtfsUserPreferencesRepositoryProvider.get(), c.transitStopRepositoryProvider.get());
                }

                // bridges
                case 260:
                    // Takes the application and the IO dispatcher, and no other provider.
                    return (T) new GtfsBridgeImpl(c.application(), Dispatchers.getIO());
                case 261:
                    // Interim: opens the line search without the locations empty-view factory.
                    return (T) new InterimTransitTypeBridge();

                // wallet
                case 280:
                    // Takes no arguments; case 149 reaches it through a lambda.
                    return (T) new WalletBridgeImpl();

                // history
                case 300: {
                    // The searched plans of the last 30 days, in one file; none until a plan is searched.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStore store = DataStoreFactory.INSTANCE.create(
                            new DefaultObjectDataStoreSerializer<>(HistoryTripPlanCollection.serializer, HistoryTripPlanCollection.serializer,
                                    new HistoryTripPlanCollection(Collections.emptyList())),
                            null, Collections.emptyList(), c.ioScope.get(), () -> files.dataStoreFile("history_trip_plans"));
                    // Takes the geocoding repository of case 224 along with its local store.
                    return (T) new DefaultHistoryTripPlansRepository(new DefaultHistoryTripPlansLocalDataSource(store), c.geocodingRepositoryProvider.get());
                }
                case 301:
                    // Joins the history of case 300 with the itinerary store of case 160.
                    return (T) new DefaultFullHistoryTripPlansRepository(c.historyTripPlansRepositoryProvider.get(), c.itineraryEntityStoreProvider.get());

                // home, alerts and geocoding
                case 320:
                    // An alert is fetched by id from the CDN server; the last 50 are kept.
                    return (T) new DefaultDordeNexRepository(c.ioScope.get(), new DefaultDordeNexRemoteDataSource(
                            c.application(), AnalyticsConfigFactory.createConfig(), c.httpClientProvider.get()));

                // lines tab
                case 340:
                    // The line search reads the searchable line groups the GTFS database holds
                    // for the user's metro, at its current revision and in its language.
                    return (T) new SearchLineGroupsUseCase(c.createUserMetroIdStreamUseCase(),
                            c.metroRevisionInfoRepositoryProvider.get(), c.gtfsUserPreferencesRepositoryProvider.get(),
                            c.gtfsDatabaseProvider.get().searchableLineGroupDao(), c.searchableLineGroupRepositoryProvider.get());
                // Reads the user, the metro revisions, the favourite line groups of case 250 and
                // the IO scope.
                case 341:
                    // The USER_ACCOUNT part: the user's favourite line groups of the user's metro.
                    return (T) new UserAccountLoader(c.userRepositoryProvider.get(), c.metroRevisionInfoRepositoryProvider.get(),
                            c.favoriteLineGroupsRepositoryProvider.get(), c.ioScope.get());

                // Builds its own agency repository and holds the database through the wy package's
                // GtfsDatabaseHolder; its remote source takes the client and the configuration
                // repository.
                case 1280: {
                    // The metro's line search data comes from the CDN and is stored in the GTFS
                    // database before it is read (by the data collection and the line search).
                    CoroutineScope scope = c.ioScope.get();
                    TransitTypeRepository transitTypes = c.transitTypeRepositoryProvider.get();
                    return (T) new com.cytadex.data.gtfs.searchablelinegroup.DefaultSearchableLineGroupRepository(scope, transitTypes,
                            new DefaultTransitAgencyRepository(scope, c.metroDataRepositoryProvider.get(), transitTypes),
                            new wy.GtfsDatabaseHolder(c.gtfsDatabaseProvider.get()),
                            new com.cytadex.data.gtfs.searchablelinegroup.remote.DefaultSearchableLineGroupRemoteDataSource(
                                    AnalyticsConfigFactory.createConfig(), c.httpClientProvider.get(), c.configurationRepositoryProvider.get()));
                }

                // stop details
                case 400:
                    // A stop's arrivals through the shared stop schedule streams, from the arrivals request.
                    return (T) new TransitStopArrivalsSource(new TransitStopScheduleCache(c.ioScope.get(),
                            new TransitStopScheduleRemoteDataSource(new DefaultTransitLineScheduleRemoteDataSource(c.httpClientProvider.get()))));

                // shared classes
                case 470: {
                    // The app-data part loaders, by part id, that the application's app-data
                    // manager takes when it is built.
                    Map<String, AppDataPartLoader<?>> loaders = new HashMap<>();
                    // The cast relies on case 17 building a DefaultConfigurationRepository; a
                    // different class there would throw ClassCastException here when the map is
                    // first built.
                    loaders.put("CONFIGURATION", new ConfigurationLoader(c.userRepositoryProvider.get(),
                            (DefaultConfigurationRepository) c.configurationRepositoryProvider.get()));
                    // Taxi providers come from the user and the taxi configuration of case 147.
                    loaders.put("TAXI_PROVIDERS_MANAGER", new TaxiProvidersManagerLoader(c.userRepositoryProvider.get(),
                            c.taxiConfigurationRepositoryProvider.get()));
                    // METRO_CONTEXT and USER_ACCOUNT reuse the cached loaders of cases 580 and
                    // 341; the other six loaders are made here, once, since the map itself is
                    // cached.
                    loaders.put("METRO_CONTEXT", c.metroContextLoaderProvider.get());
                    loaders.put("USER_ACCOUNT", c.userAccountLoaderProvider.get());
                    // The user: the stored one, else one created on the app server.
                    loaders.put("USER_CONTEXT", new ct.DefaultAppUserContextLoader());
                    // The app's data upgrade after an update (app/upgrade).
                    loaders.put("UPGRADER", new app.upgrade.UpgraderLoader());
                    // The MOT screens' support validator (com/cytadex/app/mot).
                    loaders.put("MOT_SUPPORT_VALIDATOR", new com.cytadex.app.mot.MotSupportValidatorLoader());
                    // The ticketing agencies of the user's metro, from the server (walletui).
                    loaders.put("TICKETING_CONFIGURATION", new walletui.TicketingConfigurationLoader());
                    // The cache returns this mutable map each time. CytadexApplication puts its
                    // entries into its manager's parts: onCreate loads UPGRADER, getSystemService
                    // reads METRO_CONTEXT and CONFIGURATION, the wallet supplier loads
                    // USER_CONTEXT and TICKETING_CONFIGURATION, and switchMetro invalidates every
                    // id put here.
                    return (T) loaders;
                }

                // screens
                case 480: {
                    // One file per metro id under favorite_stops; the stops are resolved against the
                    // GTFS stops of the asked revision.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(FavoriteStopsEntity.CODER, FavoriteStopsEntity.CODER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("favorite_stops"));
                    CoroutineScope scope = c.ioScope.get();
                    // Resolves favourite stops through case 225, as favourite routes do.
                    return (T) new DefaultFavoriteStopsRepository(c.application(), scope, new DefaultFavoriteStopsLocalDataSource(store),
                            c.gtfsUserPreferencesRepositoryProvider.get(), c.transitStopRepositoryProvider.get());
                }
                case 481: {
                    // One file per metro id under frequent_line_groups; the ids are resolved against
                    // the GTFS line groups of the asked revision.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(FrequentLineGroupsEntity.serializer, FrequentLineGroupsEntity.serializer),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("frequent_line_groups"));
                    CoroutineScope scope = c.ioScope.get();
                    // Builds its own agencies and line groups, as case 250 does, with a converter
                    // factory of its own.
                    DefaultTransitAgencyRepository agencies = new DefaultTransitAgencyRepository(scope, c.metroDataRepositoryProvider.get(), c.transitTypeRepositoryProvider.get());
                    return (T) new DefaultInternalFrequentLineGroupsRepository(c.application(), scope, new DefaultFrequentLineGroupsLocalDataSource(store),
                            c.gtfsUserPreferencesRepositoryProvider.get(), new DefaultTransitLineGroupRepository(scope, agencies,
                                    new DefaultFullTransitLineGroupEntityLocalDataSource(c.gtfsDatabaseProvider.get()), new DefaultGtfsConverterFactory(c.application())));
                }

                // metro and user
                case 500:
                    // A metro's data from memory, then the GTFS database, then the metro data request.
                    return (T) new DefaultMetroDataRepository(c.ioScope.get(), new DefaultMetroDataLocalDataSource(c.gtfsDatabaseProvider.get()),
                            new MetroDataRemoteDataSource(c.application(), c.httpClientProvider.get()));

                // on-demand and taxi

                // activation
                case 580:
                    // The METRO_CONTEXT part: the user's metro and its agencies from the metro data.
                    return (T) new MetroContextPartLoader(c.userRepositoryProvider.get(), c.gtfsDatabaseProvider.get().gtfsRevisionDao(),
                            c.gtfsUserPreferencesRepositoryProvider.get(), c.metroDataRepositoryProvider.get());

                // home screen
                case 660:
                    // The wallet's configuration: the user's active and future tickets (wallet2's ticket
                    // providers); of the wallet tab's widgets (wallet2), the purchase widget and the
                    // my-wallet widget, which shows those tickets.
                    return (T) new WalletConfiguration(Arrays.asList(TicketWalletFactory.INSTANCE.forCategory(WalletCategory.ACTIVE),
                            TicketWalletFactory.INSTANCE.forCategory(WalletCategory.FUTURE)),
                            Arrays.asList(new WalletPurchaseWidgetFactory(), new MyWalletWidgetFactory()), null);

                // trip-plan search
                case 620: {
                    // One file of itinerary entities per search (its request id) under itinerary_entities.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(ItineraryEntitySnapshot.CODER, ItineraryEntitySnapshot.CODER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("itinerary_entities"));
                    // The same instance reaches case 160 and every decoder of case 148.
                    return (T) new DefaultItineraryEntitiesRepository(new DefaultItineraryEntitiesLocalDataSource(store));
                }
                case 621: {
                    // The server's itineraries as they came, one file per search under raw_itinerary_entities.
                    StorageFiles files = c.storageFilesProvider.get();
                    DataStoreProvider2 store = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(RawItineraryEntities.Companion.getADAPTER(), RawItineraryEntities.Companion.getADAPTER()),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("raw_itinerary_entities"));
                    // Stores the server's raw itineraries per search; read by the same two
                    // consumers as case 620.
                    return (T) new DefaultRawItineraryEntitiesRepository(new DefaultRawItineraryEntitiesLocalDataSource(store));
                }
                case 622:
                    // Reads the data collection of case 240 and the taxi configuration, so the
                    // first itinerary decode builds the whole GTFS collection.
                    return (T) new ItineraryDataCollector(c.gtfsDataCollectionRepositoryProvider.get(), c.taxiConfigurationRepositoryProvider.get());
                // The interim factory also reads the data collection of case 240, with the IO
                // dispatcher.
                case 623:
                    // Each carries its older-model itinerary, decoded as ItineraryBridgeImpl would (see the interim factory).
                    return (T) new ItineraryConverter(new InterimItineraryEntityFactory(c.application(), Dispatchers.getIO(), c.gtfsDataCollectionRepositoryProvider.get()));

                // ads and wallet
                case 180:
                    // Takes the premium flow of case 2, the same one case 21 reads.
                    return (T) new DefaultAdProvider(c.isPremiumProvider.get());

                // background jobs
                case 740: {
                    // The alert cleaner deletes old revisions' files of the service alerts' store (one
                    // file per metro id and revision under metro_service_alerts, a name no source
                    // gives) and of the Twitter feeds' store (metro_twitter_feeds, as case 120).
                    StorageFiles files = c.storageFilesProvider.get();
                    // The alert store is built here only for the cleaner, over the
                    // metro_service_alerts directory.
                    DataStoreProvider2 alerts = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(MetroDordeNex.Companion.getSERIALIZER(), MetroDordeNex.Companion.getSERIALIZER()),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("metro_service_alerts"));
                    // The feeds store for the cleaner, built with the same serializer and
                    // directory as case 120.
                    DataStoreProvider2 feeds = app.datastore2.DataStoreFactory.INSTANCE.create(
                            new ObjectDataStoreSerializer<>(MetroTwitterFeeds.SERIALIZER, MetroTwitterFeeds.SERIALIZER),
                            null, dimension -> Collections.emptyList(), c.ioScope.get(), () -> files.dirFor("metro_twitter_feeds"));
                    // The cleaner gets the alert provider wrapped in a DimensionDataHolder and the
                    // feeds through a local data source. The manager then gets five jobs in an
                    // ImmutableSet, which keeps this order, and the worker factory hands the same
                    // manager to both job workers.
                    DordeNexCleanerJob dordeNexCleaner = new DordeNexCleanerJob(new DimensionDataHolder(alerts), new DefaultMetroTwitterFeedsLocalDataSource(feeds));
                    // The periodic jobs that the job manager keeps scheduled and that its workers run.
                    return (T) new JobManager(c.application(), ImmutableSet.<Job>of(new GtfsCleanerJob(c.gtfsDatabaseProvider.get()), dordeNexCleaner, new KinesisFlushWorker(), new ExitDataReportJob(), new FirebaseUserPropertiesUpdater()));
                }

                default:
                    // An index with no case fails here at its first get(); since the providers are
                    // lazy, a wrong index passes construction unnoticed.
                    throw new AssertionError(id);
            }
        }
    }
}
