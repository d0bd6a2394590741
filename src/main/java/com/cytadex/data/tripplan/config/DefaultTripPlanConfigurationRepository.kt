package com.cytadex.data.tripplan.config

import app.tripplan.protocol.TripPlanConfig2
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

/**
 * The trip plan choices of a metro's configuration (TripPlanConfig2's keys), with the transport
 * types offered: the vehicle types of the metro's transit types, named and drawn as its data
 * gives them, then the personal modes the configuration supports.
 */
class DefaultTripPlanConfigurationRepository(
    private val configurationRepository: ConfigurationRepository,
    private val transitTypeRepository: TransitTypeRepository,
    private val userPreferencesRepository: GtfsUserPreferencesRepository,
) : TripPlanConfigurationRepository {

    override fun getConfiguration(metroId: String, metroRevision: String): Flow<TripPlanConfiguration> {
        val configurationStream = configurationRepository.getConfigurationKeysStream(
            metroId,
            TripPlanConfig2.sortTypes,
            TripPlanConfig2.defaultSortType,
            TripPlanConfig2.tripPlanOptions,
            TripPlanConfig2.routeTypesByOption,
            TripPlanConfig2.transportTypes,
            TripPlanConfig2.walkingPreferences,
            TripPlanConfig2.maxWalkingMinutes,
        )
        // The transit type names follow the metro language the user chose.
        val transitTypeInfosStream = userPreferencesRepository.getMetroLanguageKeyStream(metroId).mapLatest { language ->
            transitTypeRepository.getTransitTypes(metroId, metroRevision, language)
                .mapNotNull { transitType ->
                    transitType.vehicleType?.let { TripPlanTransportTypeInfo(TripPlanTransportType.valueOf(it.name), transitType.name, transitType.image) }
                }
                // Several transit types of one vehicle type are offered once, under the first.
                .distinctBy { it.type }
        }
        return combine(configurationStream, transitTypeInfosStream) { configuration, transitTypeInfos ->
            val availableRouteTypes = configuration[TripPlanConfig2.tripPlanOptions].orEmpty()
            // Personal modes have no name or icon in the data; the screen gives them its own.
            val personalTypeInfos = configuration[TripPlanConfig2.transportTypes]
                .filter { type -> transitTypeInfos.none { it.type == type } }
                .map { TripPlanTransportTypeInfo(it, null, null) }
            val transportTypeInfos = transitTypeInfos + personalTypeInfos
            TripPlanConfiguration(
                availableSortTypes = configuration[TripPlanConfig2.sortTypes].orEmpty(),
                defaultSortType = configuration[TripPlanConfig2.defaultSortType] ?: SortType.NO_CLIENT_SORTING,
                availableRouteTypes = availableRouteTypes,
                defaultRouteType = configuration[TripPlanConfig2.routeTypesByOption] ?: availableRouteTypes.firstOrNull() ?: TripPlanRouteType.FASTEST,
                transportTypes = transportTypeInfos.mapTo(LinkedHashSet()) { it.type },
                availableTransportTypeInfos = transportTypeInfos,
                availableWalkingTypes = configuration[TripPlanConfig2.walkingPreferences].orEmpty(),
                availableMaxWalkingMinutes = configuration[TripPlanConfig2.maxWalkingMinutes].orEmpty(),
            )
        }
    }
}
