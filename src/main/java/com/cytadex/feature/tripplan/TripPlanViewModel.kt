package com.cytadex.feature.tripplan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads4.AdProvider
import app.config2.AppConfiguration
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.location.location.LocationManager
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.tripplan.full.TripPlansRepository
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.realtime.RealTimeSource
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.model.CreateTripPlanDataInputFlow
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanDataInput
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode
import com.cytadex.feature.tripplan.model.TripPlanMappingFlow
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.feature.tripplan.model.TripPlanState
import com.cytadex.feature.tripplan.model.TripPlanStateFlow
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.feature.tripplan.model.TripPlanUiStateFlow
import com.cytadex.feature.tripplan.model.UiInput
import com.cytadex.feature.tripplan.model.tripPlanLocation
import format.FormatUseCases
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The trip plan screen's state: what the user entered (uiInput), starting from the TripPlanArgs
 * the activity put under "trip_plan_args", and the itinerary the user clicked and selected; and
 * from these and the metro's data input, the search and the screen's ui state.
 */
class TripPlanViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val ioScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val appConfig: AppConfiguration,
    private val locationManager: LocationManager,
    private val geocodingRepository: GeocodingRepository,
    private val configurationRepository: ConfigurationRepository,
    private val tripPlansRepository: TripPlansRepository,
    private val realTimeSource: RealTimeSource,
    private val latestTripPlanRepository: Any,
    private val favoriteLocationsDao: FavoriteLocationsDao,
    private val userMetroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val collectTripPlanTimesUseCase: ScheduleTripTimesHolder,
    private val formatUseCases: FormatUseCases,
    private val createTripPlanDataInputFlow: CreateTripPlanDataInputFlow,
    private val gtfsBridge: GtfsBridge,
    private val adsBridge: AdProvider,
    private val tripPlanBridge: TripPlanBridge,
) : ViewModel() {

    private val args: TripPlanArgs? = savedStateHandle["trip_plan_args"]

    /**
     * The intermediate field starts open when the args bring an intermediate location; the time
     * is the args' time, or now; without an origin in the args, the trip starts at the device's
     * location.
     */
    val uiInput = MutableStateFlow<UiInput?>(
        UiInput(
            origin = args?.originLocation ?: TripPlanParamLocation(null, LocationSourceType.USER_LOCATION, LocationType.CURRENT, null, null),
            destination = args?.destinationLocation,
            intermediateLocation = args?.intermediateLocation,
            intermediateLocationMode = if (args?.intermediateLocation != null) {
                TripPlanIntermediateLocationMode.OPEN
            } else {
                TripPlanIntermediateLocationMode.CLOSED
            },
            contentUiMode = if (args?.autoSearch == true) TripPlanContentUiMode.TRIP_PLAN else TripPlanContentUiMode.MAP,
            time = args?.time ?: TripPlanTime.now(),
        ),
    )

    val clickedItineraryIds = MutableStateFlow<ItineraryId?>(null)

    val selectedItineraryIds = MutableStateFlow<ItineraryId?>(null)

    /**
     * Each input and data input of the user's metro gives a state, mapped to its options and map
     * and given its search; each state is shown as the ui states TripPlanUiStateFlow resolves.
     * Null until the first data input arrives.
     */
    val uiState: StateFlow<TripPlanUiState?> = TripPlanStateFlow(
        ioScope,
        tripPlansRepository,
        realTimeSource,
        gtfsBridge,
        TripPlanMappingFlow(
            combine(
                createTripPlanDataInputFlow(userMetroIdStreamUseCase.metroIdStream()),
                uiInput.filterNotNull(),
            ) { dataInput, input ->
                TripPlanState(
                    metroId = dataInput.metroId,
                    isSupported = true,
                    dataInput = dataInput,
                    uiInput = input,
                    optionsUiState = null,
                    mapUiState = null,
                    searchParams = createSearchParams(dataInput, input.withCurrentLocation()),
                    activeSearch = null,
                )
            },
            formatUseCases,
        ),
    )
        .flatMapLatest { state ->
            TripPlanUiStateFlow(appConfig.tripPlanConfiguration, adsBridge, collectTripPlanTimesUseCase, formatUseCases, state)
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The input with the device's last location as the coordinates of a current-location field,
     * also of one that carries where the device was when it was planned before (the history's
     * search again); unchanged while no location is known.
     */
    private suspend fun UiInput.withCurrentLocation(): UiInput {
        val location = LatLonE6.fromLocation(locationManager.getLastLocation()) ?: return this
        val resolve = { it: TripPlanParamLocation? ->
            if (it != null && it.isCurrentLocation) it.copy(coordinates = location) else it
        }
        return copy(origin = resolve(origin), destination = resolve(destination), intermediateLocation = resolve(intermediateLocation))
    }

    fun setOrigin(location: TripPlanLocation) {
        update(uiInput) { it.copy(origin = TripPlanLocationMapper.mapToParamLocation(location)) }
    }

    fun setDestination(location: TripPlanLocation) {
        update(uiInput) { it.copy(destination = TripPlanLocationMapper.mapToParamLocation(location)) }
    }

    /** Null clears the intermediate location (viewing all routes does that). */
    fun setIntermediateLocation(location: TripPlanLocation?) {
        update(uiInput) { it.copy(intermediateLocation = location?.let(TripPlanLocationMapper::mapToParamLocation)) }
    }

    companion object {
        /**
         * The search for the input: null until both origin and destination have coordinates. An
         * intermediate location goes in as the route's one explicit step; the rest comes from the
         * metro's data input (preferences and preferred routes).
         */
        @JvmStatic
        fun createSearchParams(dataInput: TripPlanDataInput, uiInput: UiInput): TripPlanParams? {
            if (uiInput.origin?.coordinates == null || uiInput.destination?.coordinates == null) return null
            val intermediate = uiInput.intermediateLocation?.takeIf { it.coordinates != null }
            return TripPlanParams(
                metroId = dataInput.metroId,
                route = TripPlanRoute(
                    origin = uiInput.origin.tripPlanLocation,
                    destination = uiInput.destination.tripPlanLocation,
                    intermediateRoute = listOfNotNull(intermediate?.let {
                        TripPlanRouteSequenceLocationStep(it.tripPlanLocation, TripPlanRouteSequenceLocationStep.Type.EXPLICIT)
                    }),
                ),
                initiator = "TripPlan",
                time = uiInput.time,
                routeType = dataInput.routeType ?: return null,
                transportTypes = dataInput.transportTypes,
                isSlowWalking = dataInput.walkingPrefs.isSlowWalking,
                maxWalkingMinutes = dataInput.walkingPrefs.maxWalkingMinutes,
                isAccessible = dataInput.isAccessibleRoute,
                preferredRoutes = dataInput.preferredRoutes,
                skipTaxiSearch = dataInput.skipTaxiSearch == true,
            )
        }

        /**
         * Applies change to the current input. Nothing changes while there is no input yet, or
         * when change returns null (a change that does not apply to this input).
         */
        @JvmStatic
        fun update(uiInput: MutableStateFlow<UiInput?>, change: (UiInput) -> UiInput?) {
            uiInput.update { current -> current?.let(change) ?: current }
        }
    }
}
