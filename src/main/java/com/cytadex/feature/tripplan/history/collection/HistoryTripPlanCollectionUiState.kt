/*
 * Screen state for the history list; it defaults to an empty list, which renders no section at
 * all.
 */
package com.cytadex.feature.tripplan.history.collection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal data class HistoryTripPlanCollectionUiState(
    val historyTripPlans: ImmutableList<HistoryTripPlanItemUiState> = persistentListOf(),
)
