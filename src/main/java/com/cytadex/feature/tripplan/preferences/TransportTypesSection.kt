package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.core.configuration.TripPlanAlgorithmType
import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * The "Transport types" preferences UI state.
 *
 * @property algorithmType the trip plan algorithm type.
 * @property availableTransportTypeInfos the transport types available to choose from.
 * @property selectedTransportTypes the currently selected transport types.
 * @property isModified whether this section was modified.
 */
data class TransportTypesSection(
    val algorithmType: TripPlanAlgorithmType,
    val availableTransportTypeInfos: ImmutableList<TripPlanTransportTypeInfo>,
    val selectedTransportTypes: ImmutableSet<TripPlanTransportType>,
    val isModified: Boolean,
)
