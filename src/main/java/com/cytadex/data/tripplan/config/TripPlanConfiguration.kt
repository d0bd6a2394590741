package com.cytadex.data.tripplan.config

import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType

/**
 * What a metro's configuration offers the trip plan preferences: each list of choices with its
 * default, the configured transport types and the ones the metro's data holds.
 */
data class TripPlanConfiguration(
    val availableSortTypes: List<SortType>,
    val defaultSortType: SortType,
    val availableRouteTypes: List<TripPlanRouteType>,
    val defaultRouteType: TripPlanRouteType,
    val transportTypes: Set<TripPlanTransportType>,
    val availableTransportTypeInfos: List<TripPlanTransportTypeInfo>,
    val availableWalkingTypes: List<TripPlanWalkingType>,
    val availableMaxWalkingMinutes: List<Int>,
)
