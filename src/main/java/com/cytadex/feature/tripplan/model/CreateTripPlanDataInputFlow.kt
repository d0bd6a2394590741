/*
 * Builds the stream of TripPlanDataInput for whichever metro the incoming id stream names. Metro
 * ids drive a configuration stream. A metro revision stream derived from them drives the
 * preferences and favorite routes. These are combined with the compare-on-map gate and the
 * hidden-transports flag from TripPlanBridge. Each combined set of values goes through
 * createDataInput, which reads configuration keys with defaults, asks whether taxi search is
 * available, and converts favorite routes into PreferredTripPlanRoute values through the private
 * mappers at the end of the class. Nothing is emitted until every source has produced a value, and
 * an output equal to the previous one is dropped.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocationType
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceTransport
import com.cytadex.data.favorites.routes.FavoriteRouteStop
import com.cytadex.data.favorites.routes.FavoriteRouteTransportType
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.favorites.routes.FavoriteRouteStep
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.tripplan.model.PreferredTripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceTransportStep
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.tripplan.TripPlanPreferences
import com.cytadex.domain.tripplan.TripPlanPreferencesUseCase
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.TripPlanConfigKeys
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

/**
 * Holds no state between calls: each invoke builds a new pipeline, and the injected sources are
 * only read from.
 */
class CreateTripPlanDataInputFlow(
    private val tripPlanBridge: TripPlanBridge,
    private val configurationRepository: ConfigurationRepository,
    private val taxiConfigurationRepository: TaxiConfigRepository,
    private val favoriteRoutesRepository: FavoriteRoutesDataSource,
    private val tripPlanPreferencesUseCase: TripPlanPreferencesUseCase,
    private val metroRevisionStreamUseCase: MetroRevisionStreamUseCase
) {

    /**
     * Returns a cold flow, so nothing runs until it is collected. metroIdStream is collected
     * separately by the revision stream, the configuration stream and combine itself, so a cold id
     * source is started once for each of these branches.
     */
    operator fun invoke(metroIdStream: Flow<String>): Flow<TripPlanDataInput> {
        // Emits metro id and revision pairs, which the two flatMapLatest blocks below destructure.
        val metroRevisionStream = metroRevisionStreamUseCase.metroRevisionStream(metroIdStream)
        // flatMapLatest drops the previous metro's configuration subscription as soon as a new id
        // arrives. Until the new one emits, combine still pairs the new id with the last
        // configuration value.
        val configurationStream = metroIdStream.flatMapLatest { metroId ->
            configurationRepository.getConfigurationKeysStream(
                metroId,
                TripPlanConfigKeys.IS_INTERMEDIATE_STOP_SUPPORTED,
                TripPlanConfigKeys.TIME_QUICK_ACTIONS,
                TripPlanConfigKeys.TIME_INTERVAL_MINUTES,
                TripPlanConfigKeys.SEARCH_MAX_FUTURE_DAYS,
                TripPlanConfigKeys.AD_POSITION_INSIDE_SUGGESTED_ROUTES_SECTION,
                TripPlanConfigKeys.IS_PAY_BUTTON_SUPPORTED,
                TripPlanConfigKeys.IS_PAY_ANIMATION_SUPPORTED,
            )
        }
        // Restarts on every emission of the revision stream, not only on a new metro id.
        val tripPlanPreferencesStream = metroRevisionStream.flatMapLatest { (metroId, metroRevision) ->
            tripPlanPreferencesUseCase(metroId, metroRevision)
        }
        // Favorites are keyed by revision as well, so a new revision of the same metro also
        // re-subscribes here.
        val favoriteRoutesStream = metroRevisionStream.flatMapLatest { (metroId, metroRevision) ->
            favoriteRoutesRepository.observeFavoriteRoutes(metroId, metroRevision)
        }
        // Without catch, a failing gate stream would fail the whole combined flow. Instead the
        // error becomes a single false, and combine keeps using that last value.
        val compareOnMapFeatureGateStream = tripPlanBridge.compareOnMapFeatureGate().catch { emit(false) }
        // Combining six flows gives the lambda an untyped array, so the indices below must follow
        // the order of the flows listed here. Reordering only one side gives a ClassCastException
        // or a wrong field. Index 4 is passed on uncast as Any?. distinctUntilChanged compares
        // whole TripPlanDataInput values by equals.
        return combine(
            metroIdStream,
            configurationStream,
            tripPlanPreferencesStream,
            favoriteRoutesStream,
            compareOnMapFeatureGateStream,
            tripPlanBridge.applyHiddenTransportsStream()
        ) { values ->
            createDataInput(
                metroId = values[0] as String,
                configuration = values[1] as ConfigurationValues,
                preferences = values[2] as TripPlanPreferences,
                favoriteRoutes = values[3] as FavoriteRoutes,
                compareOnMapFeatureGate = values[4],
                applyHiddenTransports = values[5] as Boolean
            )
        }.distinctUntilChanged().onEach { }
    }

    /**
     * Suspends only for the taxi configuration lookup. Everything else reads values that combine
     * has already collected.
     */
    private suspend fun createDataInput(
        metroId: String,
        configuration: ConfigurationValues,
        preferences: TripPlanPreferences,
        favoriteRoutes: FavoriteRoutes,
        compareOnMapFeatureGate: Any?,
        applyHiddenTransports: Boolean
    ): TripPlanDataInput {
        // Only an explicit true enables the flag, and a missing key counts as false. The two pay
        // flags below follow the same rule.
        val isIntermediateStopSupported = configuration[TripPlanConfigKeys.IS_INTERMEDIATE_STOP_SUPPORTED] == true
        // A missing quick-action list becomes an empty immutable list rather than null.
        val timeQuickActions = configuration[TripPlanConfigKeys.TIME_QUICK_ACTIONS].orEmpty().toImmutableList()
        // Missing interval and maximum-days values both fall back to 0.
        val timeIntervalMinutes = configuration[TripPlanConfigKeys.TIME_INTERVAL_MINUTES] ?: 0
        val searchMaxFutureDays = configuration[TripPlanConfigKeys.SEARCH_MAX_FUTURE_DAYS] ?: 0
        // A missing ad position becomes -1, unlike the 0 used for the numeric values above.
        val adPosition = configuration[TripPlanConfigKeys.AD_POSITION_INSIDE_SUGGESTED_ROUTES_SECTION] ?: -1
        val isPayButtonSupported = configuration[TripPlanConfigKeys.IS_PAY_BUTTON_SUPPORTED] == true
        val isPayAnimationSupported = configuration[TripPlanConfigKeys.IS_PAY_ANIMATION_SUPPORTED] == true
        // Called on every combined emission, so a change in any source triggers a new taxi
        // configuration load.
        val isTaxiSearchSupported: Boolean = taxiConfigurationRepository.isTaxiSearchSupported(metroId)
        val tripPlanRouteType = preferences.selectedRouteType
        val tripPlanSortType = preferences.selectedSortType
        val transportTypes: Set<TripPlanTransportType> = preferences.selectedTransportTypes
        val tripPlanWalkingPrefs = preferences.selectedWalkingPrefs
        val isAccessibleRoute = preferences.isAccessibleRoute
        // Favorites keep their order. Origin, destination and each intermediate step are converted
        // by the mappers below, and the when covers the location and transport step kinds.
        val tripPlanRoutes = favoriteRoutes.routes.mapTo(ArrayList()) { favoriteRoute ->
            PreferredTripPlanRoute(
                id = favoriteRoute.id,
                origin = favoriteRoute.origin.asTripPlanLocation(),
                destination = favoriteRoute.destination.asTripPlanLocation(),
                intermediateRoute = favoriteRoute.intermediate.map { it: FavoriteRouteStep ->
                    when (it) {
                        is FavoriteRouteSequenceLocation -> it.asTripPlanStep()
                        is FavoriteRouteSequenceTransport -> it.asTripPlanStep()
                    }
                }
            )
        }
        // Arguments are positional, so this order must match the TripPlanDataInput constructor
        // exactly. The eighth argument is the negation of taxi support: for example, a metro with
        // taxi providers passes false here.
        return TripPlanDataInput(
            metroId,
            tripPlanRouteType,
            tripPlanSortType,
            transportTypes,
            tripPlanWalkingPrefs,
            isAccessibleRoute,
            tripPlanRoutes,
            !isTaxiSearchSupported,
            compareOnMapFeatureGate,
            isIntermediateStopSupported,
            timeQuickActions,
            timeIntervalMinutes,
            searchMaxFutureDays,
            adPosition,
            preferences.modificationCount,
            isPayButtonSupported,
            isPayAnimationSupported,
            applyHiddenTransports
        )
    }

    /**
     * Returns true only when a configuration loads and lists at least one provider. A null
     * configuration, a null or empty provider list, or any thrown error all give false, so taxi
     * problems never fail the combined stream.
     */
    private suspend fun TaxiConfigRepository.isTaxiSearchSupported(metroId: String): Boolean =
        try {
            loadConfig(metroId)?.providers.orEmpty().isNotEmpty()
        } catch (e: Throwable) {
            false
        }

    /**
     * Both branches mark the location EXTERNAL. A stop keeps its metro and stop ids as the entity
     * id and its name as the description. A coordinate-only location has no entity id and joins
     * its address lines, so ["Line A", "Line B"] becomes "Line A, Line B".
     */
    private fun FavoriteRouteLocation.asTripPlanLocation() =
        when (this) {
            is FavoriteRouteStop -> {
                TripPlanLocation(
                    coordinates = stop.location,
                    locationSourceType = LocationSourceType.EXTERNAL,
                    locationType = LocationType.STOP,
                    entityId = MetroEntityId(stop.metroId, stop.id),
                    description = stop.name
                )
            }

            is FavoriteRouteCoordinatedLocation -> {
                TripPlanLocation(
                    coordinates = coordinates,
                    locationSourceType = LocationSourceType.EXTERNAL,
                    locationType = LocationType.COORDINATE,
                    entityId = null,
                    description = addressLines.joinToString(separator = ", ")
                )
            }
        }

    /**
     * The when is exhaustive over FavoriteRouteLocationType, so adding a constant there stops
     * compilation until it is mapped here.
     */
    private fun FavoriteRouteSequenceLocation.asTripPlanStep() =
        TripPlanRouteSequenceLocationStep(
            location = location.asTripPlanLocation(),
            type = when (type) {
                FavoriteRouteLocationType.IMPLICIT -> TripPlanRouteSequenceLocationStep.Type.IMPLICIT
                FavoriteRouteLocationType.EXPLICIT -> TripPlanRouteSequenceLocationStep.Type.EXPLICIT
            }
        )

    /**
     * Maps each favorite transport type one-to-one onto TripPlanTransportType. As with the
     * location mapper, a new enum constant must be mapped here before the code compiles.
     */
    private fun FavoriteRouteSequenceTransport.asTripPlanStep() =
        TripPlanRouteSequenceTransportStep(
            transportType = when (transportType) {
                FavoriteRouteTransportType.TRAM -> TripPlanTransportType.TRAM
                FavoriteRouteTransportType.SUBWAY -> TripPlanTransportType.SUBWAY
                FavoriteRouteTransportType.TRAIN -> TripPlanTransportType.TRAIN
                FavoriteRouteTransportType.BUS -> TripPlanTransportType.BUS
                FavoriteRouteTransportType.FERRY -> TripPlanTransportType.FERRY
                FavoriteRouteTransportType.CABLE -> TripPlanTransportType.CABLE
                FavoriteRouteTransportType.GONDOLA -> TripPlanTransportType.GONDOLA
                FavoriteRouteTransportType.FUNICULAR -> TripPlanTransportType.FUNICULAR
            }
        )
}
