/*
 * Builds TripPlanViewModel under Robolectric with every collaborator answering fixed in-memory
 * values, then checks which TripPlanParams reach the trips repository and which state uiState
 * settles in. The view model's scope and dispatcher are Dispatchers.Unconfined, so launching a
 * collector on uiState starts its work at once, and idling the main looper finishes whatever was
 * posted there. Searches made through the default repository are recorded in searches and always
 * answered with a failure. The last two tests instead use a TripPlanSearchServer whose answers
 * come from other threads, so they poll with awaitContent. Each test cancels its collector and
 * then the scope.
 */
package com.cytadex.feature.tripplan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.collection.MutableScatterMap
import androidx.lifecycle.SavedStateHandle
import app.ads4.AdProvider
import app.config2.AppConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.service.ServiceAccessor
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.location.location.LocationManager
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.favorites.routes.FavoriteRoute
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.tripplan.config.TripPlanConfiguration
import com.cytadex.data.tripplan.config.TripPlanConfigurationRepository
import com.cytadex.data.tripplan.full.FullTripPlan
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.full.TripPlansRepository
import com.cytadex.data.tripplan.full.TripPlanSearchServer
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.cytadex.data.tripplan.realtime.RealTimeSource
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.domain.tripplan.TripPlanDomainBridge
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import app.styledtext.TextResource
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.sync.MVSyncEntityType
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import format.FormatUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.MetroSession
import transit.metro.MetroRevisionInfo

/**
 * The trip plan takes the origin, stop and destination the screen opens with, and asks the trip
 * plans repository for itineraries between them under the user's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanViewModelTest {

    /**
     * Unconfined runs each launched coroutine on the calling thread until its first real
     * suspension, so collecting uiState sets off the view model's work before launch returns.
     * JUnit builds a new instance for every test, so each test gets its own scope and its own
     * searches list.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * An application whose base context is the Robolectric application, which gives the formatters
     * below real resources. createAppContextWrapper throws, so any path that asks this application
     * for its wrapper fails the test.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    /**
     * One DayFormatter and one TimeFormatter2 are shared by the day-and-time and month-day
     * formatters, and the whole set is handed both to the view model and to
     * ScheduleTripTimeMapper.
     */
    private val formatUseCases = DayFormatter(app).let { day ->
        val time = TimeFormatter2(app)
        FormatUseCases(
            DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
            MinutesFormatter(app),
            LocalizedFormatter(app),
            FormatDurationUseCase(app),
        )
    }

    /** A metro that offers the intermediate stop. */
    private val properties = mapOf(
        "IS_TRIP_PLAN_INTERMEDIATE_LOCATION_SUPPORTED" to "1",
        "TRIP_PLAN_TIME_QUICK_ACTIONS" to "NOW",
        "TRIP_PLAN_TIME_INTERVAL_MINUTES" to "10",
        "TRIP_PLAN_SEARCH_MAX_FUTURE_DAYS" to "3",
        "SUGGESTED_ROUTES_INLINE_AD_POSITION" to "2",
        "PAY_ENABLED" to "0",
        "IS_TRIP_PLAN_PAY_ANIMATION_SUPPORTED" to "0",
    )

    /**
     * Every key, for any metro id, is parsed from the one properties map, so the stream variants
     * emit a single value and the suspend variant returns the same parse. For example,
     * TRIP_PLAN_TIME_INTERVAL_MINUTES of "10" is what the options state later reports as its time
     * interval description.
     */
    private val configurationRepository = object : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>) = flowOf(key.parse(properties))
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>) = key.parse(properties)
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>) =
            flowOf(ConfigurationValues(keys.associateWith { it.parse(properties) }))
    }

    /**
     * Every navigation, pick and payment callback does nothing and parseLocationResult yields
     * null, so these tests can only observe state and searches, never screen changes. The same
     * object is passed both to the data input flow and to the view model.
     */
    private val bridge = object : TripPlanBridge {
        override val isGtfsSubscriptionEnabled = false
        override fun compareOnMapFeatureGate() = flowOf<Any?>(null)
        override fun applyHiddenTransportsStream() = flowOf(false)
        override fun parseLocationResult(result: ActivityResult): TripPlanLocation? = null
        override fun pickOrigin(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) = Unit
        override fun pickDestination(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) = Unit
        override fun pickIntermediateLocation(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) = Unit
        override fun openItinerary(context: Context, itinerary: Any, isTransitLineClick: Boolean, isFromHistory: Boolean) = Unit
        override fun openRouteSummary(context: Context, itinerary: Any, title: String) = Unit
        override fun openCompareOnMap(context: Context, compareOnMapFeatureGate: Any?, itineraries: List<Any>?) = Unit
        override fun openTodBanner(context: Context, time: TripPlanTime, origin: TripPlanLocation, destination: TripPlanLocation, providerId: String?, taxiProviderId: String) = Unit
        override fun openDeepLink(context: Context, url: String, actionText: String?) = Unit
        override fun onTripPlanError(activity: Activity, error: TripPlanUiEvent.TripPlanError) = Unit
        override fun onSecondaryAction() = Unit
        override fun onPayFabClicked(activity: Activity) = Unit
        override fun onPayButtonClicked(activity: Activity) = Unit
        override fun onPayButtonAnimationFinished() = Unit
        override fun onPayAnimationFinished() = Unit
        override fun startPayment(activity: Activity) = Unit
    }

    /**
     * The configuration offers only FASTEST routes and a 20-minute walking limit, while the stored
     * user preferences leave routeType null and set maxWalkingMinutes to 20. The first test
     * expects FASTEST and 20 in the search even though no route type is picked here.
     */
    private val preferencesUseCase = TripPlanPreferencesUseCase(
        AccessibilityPreferencesUseCase(
            object : AccessibilityBridge {
                // Every query answers null or a flow of null; paymentAccountIntent throws, so
                // reaching it fails the test.
                override fun setHideFenteTixOn(isOn: Boolean) = Unit
                override fun getTrainAssistanceUrl(metroId: String) = null
                override fun getNotifyDriverPaymentContext(metroId: String) = null
                override fun getPaymentAccountStatus(paymentContext: String) = flowOf(null)
                override fun paymentAccountIntent(paymentContext: String) = error("not opened")
            },
            object : AccessibilityConfigRepository {
                override fun getAccessibilityTypes(metroId: String) = flowOf(emptyList<com.cytadex.data.accessibility.AccessibilityType>())
            },
            object : AccessibilityPreferencesRepository {
                override val preferences = flowOf(AccessibilityUserPreferences(false, null, null))
                override fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences) = Unit
            },
        ),
        object : TripPlanConfigurationRepository {
            // Returns the same configuration for any metro id and revision, including the "r1"
            // revision that the metro revision stream below supplies.
            override fun getConfiguration(metroId: String, metroRevision: String) = flowOf(
                TripPlanConfiguration(
                    availableSortTypes = listOf(SortType.NO_CLIENT_SORTING),
                    defaultSortType = SortType.NO_CLIENT_SORTING,
                    availableRouteTypes = listOf(TripPlanRouteType.FASTEST),
                    defaultRouteType = TripPlanRouteType.FASTEST,
                    transportTypes = setOf(TripPlanTransportType.BUS),
                    availableTransportTypeInfos = emptyList(),
                    availableWalkingTypes = listOf(TripPlanWalkingType.MAX_WALKING_MINUTES),
                    availableMaxWalkingMinutes = listOf(20),
                ),
            )
        },
        object : TripPlanUserPreferencesRepository {
            override fun getPreferences() = flowOf(
                TripPlanUserPreferences(
                    sortType = null,
                    routeType = null,
                    suppressedTransportTypes = emptySet(),
                    isSlowWalking = false,
                    maxWalkingMinutes = 20,
                    isAccessible = null,
                    isTrainAssistanceOn = null,
                ),
            )
            // Updates and resets are dropped, so the preferences never change during a test.
            override fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences) = Unit
            override fun resetPreferences() = Unit
        },
        object : TripPlanDomainBridge {
            override fun observeEnabled() = flowOf(false)
        },
    )

    /**
     * The data input flow is built from the bridge, the configuration above, a taxi configuration
     * that is always null, favourite routes that are always empty for whichever metro is asked,
     * the preferences, and a metro revision fixed at "r1".
     */
    private val dataInputFlow = CreateTripPlanDataInputFlow(
        bridge,
        configurationRepository,
        object : TaxiConfigRepository {
            override suspend fun loadConfig(metroId: String) = null
        },
        object : FavoriteRoutesDataSource {
            override fun observeFavoriteRoutes(metroId: String, routeId: String) = flowOf(FavoriteRoutes(metroId, emptyList()))
            override suspend fun addFavoriteRoute(metroId: String, route: FavoriteRoute) = Unit
            override suspend fun updateFavoriteRoute(metroId: String, route: FavoriteRoute) = Unit
            override suspend fun removeFavoriteRoute(metroId: String, routeId: String) = Unit
        },
        preferencesUseCase,
        MetroRevisionStreamUseCase(object : MetroRevisionInfoRepository {
            override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "r1", null))
        }),
    )

    /**
     * The only user, shared eagerly in the test scope so its value is held before the view model
     * asks. UserMetroIdStreamUseCase reads the metro id from it, and the first test expects "5" as
     * the search's metro id. Every setter is a no-op and user creation returns null.
     */
    private val users = object : UserRepository {
        override val user = flowOf<UserEntity?>(UserEntity("user", "token", 0, "5", "1", "5", UtcTime(0)))
            .shareAsCachedState("user", scope, SharingStarted.Eagerly)
        override suspend fun setHomeLocation(location: LatLonE6) = Unit
        override suspend fun createUser(metroId: String) = null
        override suspend fun createUser(location: LatLonE6) = null
        override suspend fun setUserToken(userToken: String) = Unit
        override suspend fun setUserId(userId: String) = Unit
        override suspend fun setMetroId(metroId: String) = Unit
        override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
    }

    /** Records every search; the answer is a failure, as no plan is needed here. */
    private val searches = mutableListOf<TripPlanParams>()
    /**
     * Appends the params when getTripPlan is called, before anything collects the flow, so
     * searches counts calls rather than collected results. The returned flow emits one failure and
     * completes.
     */
    private val tripPlans = object : TripPlansRepository {
        override fun getTripPlan(params: TripPlanParams): Flow<Result<FullTripPlan>> {
            searches += params
            return flowOf(Result.failure(IllegalStateException("no plan in this test")))
        }
    }

    /**
     * Puts args in the saved state under "trip_plan_args", the same key the search-again intent
     * uses for TripPlanActivity. plans defaults to the recording repository. here is returned both
     * as the last known location and by getLastLocation, and stays null unless a test passes a
     * device position.
     */
    private fun viewModel(args: TripPlanArgs, plans: TripPlansRepository = tripPlans, here: Location? = null) = TripPlanViewModel(
        SavedStateHandle(mapOf("trip_plan_args" to args)),
        scope,
        Dispatchers.Unconfined,
        AppConfiguration(),
        object : LocationManager {
            override val lastKnownLocation: Location? = here
            override suspend fun getLastLocation(): Location? = here
        },
        object : GeocodingRepository {
            // Any geocoding call throws, so a passing test shows that the search needed no address
            // to be looked up and no coordinate to be named.
            override suspend fun getForwardGeocodingResult(metroId: String, addressName: String) = error("not geocoded")
            override suspend fun getReverseGeocodingResult(coordinates: LatLonE6) = error("not geocoded")
        },
        configurationRepository,
        plans,
        object : RealTimeSource {
            override fun observeRealTime(items: Iterable<Any?>) = flowOf<Any?>(null)
        },
        Unit,
        object : FavoriteLocationsDao {
            // Emits nothing and completes, so no favourite location ever arrives.
            override fun observeLocations(metroId: String) = emptyFlow<FavoriteLocations?>()
            override suspend fun addLocation(metroId: String, location: FavoriteLocation2) = Unit
            override suspend fun updateLocation(location: FavoriteLocation2, metroId: String) = Unit
            override suspend fun renameLocation(location: FavoriteLocation2, newName: String) = Unit
            override suspend fun setHome(metroId: String, location: FavoriteLocation2?) = Unit
            override suspend fun setWork(metroId: String, location: FavoriteLocation2?) = Unit
            override suspend fun removeLocation(metroId: String, location: FavoriteLocation2) = Unit
        },
        UserMetroIdStreamUseCase(users),
        ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)),
        formatUseCases,
        dataInputFlow,
        object : GtfsBridge {
            override suspend fun insert(metroId: String, metroRevision: String, map: MutableScatterMap<Any, out Collection<Any>>) = Unit
            override fun syncEntity(type: MVSyncEntityType, entity: MVSyncedEntity, cache: MutableScatterMap<Any, MutableCollection<Any>>) = Unit
            override suspend fun retryOnMetroRevisionMismatch(error: Throwable) = false
        },
        object : AdProvider {
            // Ads are off, and creating either banner throws.
            override val isEnabled = false
            override fun createBannerAdView(context: Context, source: com.cytadex.lib.ads.AdSource) = error("no ads")
            override fun createCompactBannerAdView(context: Context, source: com.cytadex.lib.ads.AdSource) = error("no ads")
        },
        bridge,
    )

    /** The content state the match picks; the search runs on the network and its results arrive on the main looper. */
    private fun <T> awaitContent(viewModel: TripPlanViewModel, match: (Any?) -> T?): T? {
        // Runs up to 100 rounds of idling the main looper and then sleeping 50 ms, about five
        // seconds plus idle time, and returns null after that; callers then fail on !!. The match
        // sees the content state only while uiState is Success; in any other state it is given
        // null.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            match((viewModel.uiState.value as? TripPlanUiState.Success)?.contentUiState)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Every place has the same longitude, so places differ only by latitude. Each is an EXTERNAL
     * coordinate with the given description.
     */
    private fun place(lat: Int, description: String) = TripPlanParamLocation(
        LatLonE6(lat, 34_000_000), LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, description,
    )

    @Test
    fun originStopAndDestinationAreSearchedUnderTheUsersPreferences() {
        // The search must carry this exact TripPlanTime, with ARRIVE, unchanged.
        val time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.ARRIVE, true)
        val origin = place(32_000_000, "Home")
        val stop = place(32_100_000, "Market")
        val destination = place(32_200_000, "Work")
        // The third argument is the intermediate stop, which the configuration allows, and the
        // last argument turns auto-search on.
        val viewModel = viewModel(TripPlanArgs(origin, destination, stop, time, true))
        // On the unconfined scope this collector starts the view model's pipeline at once; the
        // idle then runs whatever it posted to the main looper.
        val collecting = scope.launch { viewModel.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one search was made, so both a repeated search and a
        // missing search show up here.
        val search = searches.single()
        assertEquals("5", search.metroId)
        assertEquals(LatLonE6(32_000_000, 34_000_000), search.route.origin.coordinates)
        assertEquals("Work", search.route.destination.description)
        // The stop must arrive as the only step of the intermediate route, typed as an explicit
        // location step.
        val step = search.route.intermediateRoute.single() as TripPlanRouteSequenceLocationStep
        assertEquals("Market", step.location.description)
        assertEquals(TripPlanRouteSequenceLocationStep.Type.EXPLICIT, step.type)
        assertEquals(time, search.time)
        assertEquals(TripPlanRouteType.FASTEST, search.routeType)
        assertEquals(20, search.maxWalkingMinutes)

        // Without a destination there is nothing to search for.
        val none = viewModel(TripPlanArgs(origin, null, null, time, true))
        // This collector is not kept; scope.cancel below stops it together with the first one.
        scope.launch { none.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        // The count is still 1: the view model opened without a destination never called the
        // repository.
        assertEquals(1, searches.size)
        collecting.cancel()
        scope.cancel()
    }

    @Test
    fun aTripToAPlaceAloneStartsAtTheDevicesLocation() {
        // The home chips open the trip plan with only the destination.
        val here = Location("test").apply { latitude = 32.05; longitude = 34.0 }
        // The origin is null, so the only source for the search's origin is the device position
        // given through LocationManager.
        val viewModel = viewModel(TripPlanArgs(null, place(32_200_000, "Work"), null, TripPlanTime.now(), true), here = here)
        val collecting = scope.launch { viewModel.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LatLonE6.fromLocation(here), searches.single().route.origin.coordinates)
        collecting.cancel()
        scope.cancel()
    }

    @Test
    fun aPlanSearchedAgainFromTheCurrentLocationStartsWhereTheDeviceIsNow() {
        // The history's search again hands back the current location with where the device was then.
        val then = TripPlanParamLocation(LatLonE6(32_000_000, 34_000_000), LocationSourceType.USER_LOCATION, LocationType.CURRENT, null, null)
        val here = Location("test").apply { latitude = 32.05; longitude = 34.0 }
        // The stored CURRENT origin holds latitude 32_000_000, but the device now reports 32.05.
        // The assertion below requires the device's position, so a current-location origin is
        // looked up again instead of keeping its stored coordinates.
        val viewModel = viewModel(TripPlanArgs(then, place(32_200_000, "Work"), null, TripPlanTime.now(), true), here = here)
        val collecting = scope.launch { viewModel.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LatLonE6.fromLocation(here), searches.single().route.origin.coordinates)
        collecting.cancel()
        scope.cancel()
    }

    @Test
    fun aTripPlanOpenedWithoutAutoSearchWaitsOnTheMap() {
        val time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.DEPART, true)
        // The last argument false turns auto-search off.
        val viewModel = viewModel(TripPlanArgs(place(32_000_000, "Home"), place(32_200_000, "Work"), null, time, false))
        val collecting = scope.launch { viewModel.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test unless the state is Success. With auto-search off, the content
        // must stay Loading in MAP mode.
        val state = viewModel.uiState.value as TripPlanUiState.Success
        assertEquals(TripPlanContentUiMode.MAP, state.contentUiMode)
        assertEquals(TripPlanContentUiState.Loading, state.contentUiState)
        // The earlier/later step shows as its number; the screen writes the unit under it.
        assertEquals("10", state.optionsUiState.timeIntervalDescription)
        collecting.cancel()
        scope.cancel()
    }

    @Test
    fun theServersItinerariesShowAsTheResults() {
        // The server works on its own IO scope, so its answers arrive from other threads and must
        // be waited for with awaitContent rather than a single idle. server.stop ends it at the
        // close of the test.
        val server = TripPlanSearchServer(CoroutineScope(Dispatchers.IO))
        val time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.DEPART, true)
        // server.repository replaces the recording repository, so searches stays empty in this
        // test.
        val viewModel = viewModel(TripPlanArgs(place(32_000_000, "Home"), place(32_200_000, "Work"), null, time, true), server.repository)
        val collecting = scope.launch { viewModel.uiState.collect {} }

        // Only a finished request counts; a TripPlanResults that is still in progress is passed
        // over and polled again.
        val results = awaitContent(viewModel) { (it as? TripPlanContentUiState.TripPlanResults)?.takeIf { results -> results.isRequestFinished } }

        // Exactly one itinerary item must be in the list, whatever other item types share it.
        val itinerary = results!!.items.filterIsInstance<TripPlanResultItem.TripPlanItineraryResultItem>().single()
        assertEquals("walk-1", itinerary.itineraryId.id)
        assertEquals(results.tripPlanId, itinerary.itineraryId.requestId)
        collecting.cancel()
        server.stop()
        scope.cancel()
    }

    @Test
    fun aSearchTheServerRefusesShowsTheServersWords() {
        val server = TripPlanSearchServer(CoroutineScope(Dispatchers.IO))
        // Set before the view model exists, so its very first search is refused. The three values
        // come back below as errorCode, errorTitle and errorMessage.
        server.refuse(MVErrorMessage(10, "Too close", "Origin and destination are too close"))
        val time = TripPlanTime(UtcTime(4_000_000_000_000L), TripPlanTime.Type.DEPART, true)
        val viewModel = viewModel(TripPlanArgs(place(32_000_000, "Home"), place(32_200_000, "Work"), null, time, true), server.repository)
        val collecting = scope.launch { viewModel.uiState.collect {} }

        // Any Error content state matches at once; there is no finished flag to wait for.
        val error = awaitContent(viewModel) { it as? TripPlanContentUiState.Error }

        assertEquals(10, error!!.errorCode)
        // The server's title and message are passed through as literal TextResource.Text values.
        assertEquals(TextResource.Text("Too close"), error.errorTitle)
        assertEquals(TextResource.Text("Origin and destination are too close"), error.errorMessage)
        collecting.cancel()
        server.stop()
        scope.cancel()
    }
}
