/*
 * One history row: its id is what row events send back, and origin and destination supply the
 * labels.
 */
package com.cytadex.feature.tripplan.history.collection

import androidx.compose.runtime.Immutable
import com.cytadex.data.tripplan.model.TripPlanLocation

@Immutable
internal data class HistoryTripPlanItemUiState(
    val id: String,
    val origin: TripPlanLocation,
    val destination: TripPlanLocation,
)
