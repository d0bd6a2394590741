/*
 * Runs CreateTripPlanDataInputFlow over hand-written ports. These are a configuration repository
 * that parses one fixed property map, a favorite route source that yields a route only for "r1", a
 * preferences use case over fixed accessibility and trip plan settings, and a bridge whose
 * compare-on-map gate throws. The flow is invoked with metro "5", and its first value is compared
 * whole with an expected TripPlanDataInput. walkingPrefs is copied from the actual value and
 * checked by one field, and preferencesChangedCount comes from the same preferences use case read
 * directly.
 */
package com.cytadex.feature.tripplan.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.routes.FavoriteRoute
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceTransport
import com.cytadex.data.favorites.routes.FavoriteRouteTransportType
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.tripplan.config.TripPlanConfiguration
import com.cytadex.data.tripplan.config.TripPlanConfigurationRepository
import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.model.PreferredTripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceTransportStep
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferencesRepository
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.cytadex.domain.accessibility.AccessibilityPreferencesUseCase
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.tripplan.TripPlanDomainBridge
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import transit.metro.MetroRevisionInfo

/**
 * The trip plan's data input joins the metro's configuration, the trip plan preferences and the
 * favorite routes of the metro's revision, each value in the field that its readers read.
 */
class CreateTripPlanDataInputFlowTest {

    /**
     * Each key parses its own entry from this map. "0" and "1" become false and true, as the
     * expected input shows (isIntermediateStopSupported false, isPayButtonSupported true,
     * isPayAnimationSupported false), and "NOW,LAST" becomes the quick actions NOW then LAST.
     */
    private val properties = mapOf(
        "IS_TRIP_PLAN_INTERMEDIATE_LOCATION_SUPPORTED" to "0",
        "TRIP_PLAN_TIME_QUICK_ACTIONS" to "NOW,LAST",
        "TRIP_PLAN_TIME_INTERVAL_MINUTES" to "10",
        "TRIP_PLAN_SEARCH_MAX_FUTURE_DAYS" to "3",
        "SUGGESTED_ROUTES_INLINE_AD_POSITION" to "2",
        "PAY_ENABLED" to "1",
        "IS_TRIP_PLAN_PAY_ANIMATION_SUPPORTED" to "0",
    )

    /**
     * Ignores the metro id and answers every key, alone or in a batch, from the same map.
     */
    private val configurationRepository = object : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>) = flowOf(key.parse(properties))
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>) = key.parse(properties)
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>) =
            flowOf(ConfigurationValues(keys.associateWith { it.parse(properties) }))
    }

    /**
     * The same point serves both ends of the favorite route and of the expected locations.
     */
    private val point = LatLonE6(32_000_000, 34_000_000)

    /** One favorite route, by bus, between two coordinated locations. */
    private val favoriteRoutes = object : FavoriteRoutesDataSource {
        // Only the id "r1" yields a route, and the revision port returns "r1". So the expected
        // preferredRoutes holds fav1 only if the data input asks for routes under the metro's
        // revision. Its origin lines join with ", " into "Main St 1, Springfield", and the BUS
        // entry becomes a bus sequence transport step.
        override fun observeFavoriteRoutes(metroId: String, routeId: String) = flowOf(
            FavoriteRoutes(
                metroId,
                if (routeId != "r1") emptyList() else listOf(
                    FavoriteRoute(
                        id = "fav1",
                        creationTime = UtcTime(0L),
                        name = null,
                        source = FavoriteSource.MANUAL,
                        origin = FavoriteRouteCoordinatedLocation(point, listOf("Main St 1", "Springfield")),
                        destination = FavoriteRouteCoordinatedLocation(point, listOf("Station")),
                        intermediate = listOf(FavoriteRouteSequenceTransport(FavoriteRouteTransportType.BUS)),
                    ),
                ),
            ),
        )
        // Writes are no-ops; the test only observes routes.
        override suspend fun addFavoriteRoute(metroId: String, route: FavoriteRoute) = Unit
        override suspend fun updateFavoriteRoute(metroId: String, route: FavoriteRoute) = Unit
        override suspend fun removeFavoriteRoute(metroId: String, routeId: String) = Unit
    }

    /**
     * Built outside the flow so the test can read the same preferences the data input joins,
     * including their modificationCount.
     */
    private val preferencesUseCase = TripPlanPreferencesUseCase(
        AccessibilityPreferencesUseCase(
            object : AccessibilityBridge {
                // These return nothing; paymentAccountIntent throws, so a call to it fails the
                // test.
                override fun setHideFenteTixOn(isOn: Boolean) = Unit
                override fun getTrainAssistanceUrl(metroId: String) = null
                override fun getNotifyDriverPaymentContext(metroId: String) = null
                override fun getPaymentAccountStatus(paymentContext: String) = flowOf(null)
                override fun paymentAccountIntent(paymentContext: String) = error("not opened")
            },
            object : AccessibilityConfigRepository {
                // With this type offered and the stored preference on, the expected input has
                // isAccessibleRoute true.
                override fun getAccessibilityTypes(metroId: String) = flowOf(listOf(AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES))
            },
            object : AccessibilityPreferencesRepository {
                override val preferences = flowOf(AccessibilityUserPreferences(true, null, null))
                override fun updateAccessibilityUserPreferences(update: (AccessibilityUserPreferences) -> AccessibilityUserPreferences) = Unit
            },
        ),
        object : TripPlanConfigurationRepository {
            // Both user choices, DURATION and LEAST_WALKING, are in the available lists, so the
            // expected input keeps them rather than the NO_CLIENT_SORTING and FASTEST defaults.
            // BUS is the only transport type and none is suppressed, so transportTypes stays
            // {BUS}.
            override fun getConfiguration(metroId: String, metroRevision: String) = flowOf(
                TripPlanConfiguration(
                    availableSortTypes = listOf(SortType.NO_CLIENT_SORTING, SortType.DURATION),
                    defaultSortType = SortType.NO_CLIENT_SORTING,
                    availableRouteTypes = listOf(TripPlanRouteType.FASTEST, TripPlanRouteType.LEAST_WALKING),
                    defaultRouteType = TripPlanRouteType.FASTEST,
                    transportTypes = setOf(TripPlanTransportType.BUS),
                    availableTransportTypeInfos = listOf(TripPlanTransportTypeInfo(TripPlanTransportType.BUS, "Bus", null)),
                    availableWalkingTypes = listOf(TripPlanWalkingType.SLOW_WALKING),
                    availableMaxWalkingMinutes = listOf(10),
                ),
            )
        },
        object : TripPlanUserPreferencesRepository {
            // isSlowWalking true is the one walking preference the test checks, through
            // input.walkingPrefs at the end.
            override fun getPreferences() = flowOf(
                TripPlanUserPreferences(
                    sortType = SortType.DURATION,
                    routeType = TripPlanRouteType.LEAST_WALKING,
                    suppressedTransportTypes = emptySet(),
                    isSlowWalking = true,
                    maxWalkingMinutes = null,
                    isAccessible = null,
                    isTrainAssistanceOn = null,
                ),
            )
            override fun updatePreferences(updater: (TripPlanUserPreferences) -> TripPlanUserPreferences) = Unit
            override fun resetPreferences() = Unit
        },
        object : TripPlanDomainBridge {
            // Reports the trip plan feature as enabled.
            override fun observeEnabled() = flowOf(true)
        },
    )

    /** The compare-on-map gate fails; hidden transports are applied. */
    private val bridge = object : TripPlanBridge {
        override val isGtfsSubscriptionEnabled = false
        // Collecting this flow throws. The expected compareOnMapFeatureGate is still false, so the
        // data input has to turn the failure into false rather than fail.
        override fun compareOnMapFeatureGate() = flow<Any?> { error("gate unavailable") }
        override fun applyHiddenTransportsStream() = flowOf(true)
        // Navigation and payment callbacks are no-ops, and location parsing returns null.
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

    @Test
    fun dataInputJoinsConfigurationPreferencesAndFavoriteRoutesOfTheRevision() = runBlocking {
        // Wired with the ports above; it is invoked below with a flow of metro ids.
        val flow = CreateTripPlanDataInputFlow(
            bridge,
            configurationRepository,
            // A metro without taxi configuration: taxi search is skipped.
            object : TaxiConfigRepository {
                override suspend fun loadConfig(metroId: String) = null
            },
            favoriteRoutes,
            preferencesUseCase,
            MetroRevisionStreamUseCase(object : MetroRevisionInfoRepository {
                // Answers revision "r1" for any metro, the id the favorite route source matches.
                override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "r1", null))
            }),
        )
        // Called with metro "5" and revision "r1", the pair the data input is expected to use, to
        // get the modificationCount the expected value needs.
        val preferences = preferencesUseCase("5", "r1").first()

        // Feeds metro "5" and takes the first joined value.
        val input = flow(flowOf("5")).first()

        // Expected favorite ends: EXTERNAL, COORDINATE locations at the shared point, named by the
        // joined address lines.
        val location = { lines: String ->
            TripPlanLocation(point, LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, lines)
        }
        // Compared as one value. metroId is the "5" fed in; the interval, days and ad position are
        // the 10, 3 and 2 from the property map; walkingPrefs is taken from the actual input, so
        // this comparison ignores it.
        assertEquals(
            TripPlanDataInput(
                metroId = "5",
                routeType = TripPlanRouteType.LEAST_WALKING,
                sortType = SortType.DURATION,
                transportTypes = setOf(TripPlanTransportType.BUS),
                walkingPrefs = input.walkingPrefs,
                isAccessibleRoute = true,
                preferredRoutes = arrayListOf(
                    PreferredTripPlanRoute(
                        "fav1",
                        location("Main St 1, Springfield"),
                        location("Station"),
                        listOf(TripPlanRouteSequenceTransportStep(TripPlanTransportType.BUS)),
                    ),
                ),
                skipTaxiSearch = true,
                compareOnMapFeatureGate = false,
                isIntermediateStopSupported = false,
                timeQuickActions = persistentListOf(TripPlanTimeQuickAction.NOW, TripPlanTimeQuickAction.LAST),
                timeIntervalMinutes = 10,
                searchMaxFutureDays = 3,
                adPositionInsideSuggestedRoutesSection = 2,
                preferencesChangedCount = preferences.modificationCount,
                isPayButtonSupported = true,
                isPayAnimationSupported = false,
                isPreferencesBarSupported = true,
            ),
            input,
        )
        // The walking preferences left out above are checked here by the one field the preferences
        // set.
        assertEquals(true, input.walkingPrefs.isSlowWalking)
    }
}
