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
import display.toResultsDisplay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class CreateTripPlanDataInputFlow(
    private val tripPlanBridge: TripPlanBridge,
    private val configurationRepository: ConfigurationRepository,
    private val taxiConfigurationRepository: TaxiConfigRepository,
    private val favoriteRoutesRepository: FavoriteRoutesDataSource,
    private val tripPlanPreferencesUseCase: TripPlanPreferencesUseCase,
    private val metroRevisionStreamUseCase: MetroRevisionStreamUseCase
) {

    /**
     * Emits only after all six sources have emitted once, then rebuilds the input on any change;
     * distinctUntilChanged drops rebuilds equal to the last one.
     */
    operator fun invoke(metroIdStream: Flow<String>): Flow<TripPlanDataInput> {
        val metroRevisionStream = metroRevisionStreamUseCase(metroIdStream)
        // flatMapLatest cancels the previous metro's configuration subscription as soon as a new
        // metro id arrives.
        val configurationStream = metroIdStream.flatMapLatest { metroId ->
            configurationRepository.metroConfiguration(metroId)
        }
        // Restarts on every emission of the revision stream, not only on a new metro id; only the
        // metro id of the pair is used.
        val tripPlanPreferencesStream = metroRevisionStream.flatMapLatest { (metroId, _) ->
            tripPlanPreferencesUseCase.getTripPlanPreferences(metroId)
        }
        // Same restart rule as the preferences stream above.
        val favoriteRoutesStream = metroRevisionStream.flatMapLatest { (metroId, _) ->
            favoriteRoutesRepository.getFavoriteRoutes(metroId)
        }
        // A failing gate stream yields false instead, so one error does not terminate the whole
        // input flow; combine keeps that last value.
        val compareOnMapFeatureGateStream = tripPlanBridge.compareOnMapFeatureGate().catch { emit(false) }
        // The six-flow combine passes an array, so the index casts below must follow this exact
        // source order.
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

    private suspend fun createDataInput(
        metroId: String,
        configuration: ConfigurationValues,
        preferences: TripPlanPreferences,
        favoriteRoutes: FavoriteRoutes,
        compareOnMapFeatureGate: Any?,
        applyHiddenTransports: Boolean
    ): TripPlanDataInput {
        val isTnWEnabled = configuration[TripPlanConfigKeys.DISPLAY_ACCESSIBLE_MODE]
        val resultsDisplay = configuration[TripPlanConfigKeys.RESULTS_DISPLAY].toResultsDisplay()
        val minItineraries = configuration[TripPlanConfigKeys.MIN_ITINERARIES]
        val maxItineraries = configuration[TripPlanConfigKeys.MAX_ITINERARIES]
        val maxSections = configuration[TripPlanConfigKeys.MAX_SECTIONS]
        // Gender preference is offered only while taxis are displayed as well
        val isGenderPreferenceEnabled = configuration[TripPlanConfigKeys.DISPLAY_TAXI] &&
            configuration[TripPlanConfigKeys.DISPLAY_GENDER_PREFERENCE]
        val isGtfsSubscriptionEnabled = tripPlanBridge.isGtfsSubscriptionEnabled
        // Looked up on every rebuild because it depends on the current metro id.
        val isTaxiSearchSupported: Boolean = taxiConfigurationRepository.isTaxiSearchSupported(metroId)
        val tripPlanRouteType = preferences.selectedRouteType
        val tripPlanSortType = preferences.selectedSortType
        val transportTypes: Set<TripPlanTransportType> = preferences.selectedTransportTypes
        val tripPlanWalkingPrefs = preferences.selectedWalkingPrefs
        val isAccessibleRoute = preferences.isAccessibleRoute
        // Each favorite becomes a preferred route with the same id; no favorites gives an empty
        // list.
        val tripPlanRoutes = favoriteRoutes.routes.map { favoriteRoute ->
            PreferredTripPlanRoute(
                routeId = favoriteRoute.routeId,
                origin = favoriteRoute.origin.asTripPlanLocation(),
                destination = favoriteRoute.destination.asTripPlanLocation(),
                intermediate = favoriteRoute.intermediate.map {
                    // There is no else branch, so a new sequence step kind needs a branch here.
                    when (it) {
                        is FavoriteRouteSequenceLocation -> it.asTripPlanStep()
                        is FavoriteRouteSequenceTransport -> it.asTripPlanStep()
                    }
                }
            )
        }
        // Arguments are positional and must follow the constructor order; the taxi flag is passed
        // negated, so true means taxi search is unsupported.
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
            isTnWEnabled,
            resultsDisplay,
            minItineraries,
            maxItineraries,
            maxSections,
            preferences.selectedWalkingSpeed,
            isGenderPreferenceEnabled,
            isGtfsSubscriptionEnabled,
            applyHiddenTransports
        )
    }

    /**
     * Any failure while loading the taxi configuration counts as unsupported, as does an empty
     * provider list, instead of failing the input flow.
     */
    private suspend fun TaxiConfigRepository.isTaxiSearchSupported(metroId: String): Boolean =
        try {
            getTaxiConfiguration(metroId).providers.isNotEmpty()
        } catch (e: Throwable) {
            false
        }

    private fun FavoriteRouteLocation.asTripPlanLocation() =
        when (this) {
            is FavoriteRouteStop -> {
                // Stop favorites keep their metro entity id so the stop can be resolved as an
                // entity, not just a point.
                TripPlanLocation(
                    coordinates = stop.location,
                    sourceType = LocationSourceType.EXTERNAL,
                    type = LocationType.STOP,
                    metroEntityId = MetroEntityId(stop.metroId, stop.id),
                    name = stop.name
                )
            }

            is FavoriteRouteCoordinatedLocation -> {
                // Coordinate favorites have no metro entity; address lines are joined, e.g. "Main
                // St 1" and "Springfield" become "Main St 1, Springfield".
                TripPlanLocation(
                    coordinates = coordinates,
                    sourceType = LocationSourceType.EXTERNAL,
                    type = LocationType.COORDINATE,
                    metroEntityId = null,
                    name = addressLines.joinToString(separator = ", ")
                )
            }
        }

    private fun FavoriteRouteSequenceLocation.asTripPlanStep() =
        TripPlanRouteSequenceLocationStep(
            location = location.asTripPlanLocation(),
            type = when (type) {
                // Location step kinds map one-to-one by name.
                FavoriteRouteLocationType.IMPLICIT -> TripPlanRouteSequenceLocationStep.Type.IMPLICIT
                FavoriteRouteLocationType.EXPLICIT -> TripPlanRouteSequenceLocationStep.Type.EXPLICIT
            }
        )

    private fun FavoriteRouteSequenceTransport.asTripPlanStep() =
        TripPlanRouteSequenceTransportStep(
            type = when (transportType) {
                // Each favorite transport type maps to the trip plan type of the same name.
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
