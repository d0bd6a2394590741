package com.cytadex.feature.tripplan.history.collection

import mg0.b_2
import ng0.j_2

/**
 * The list is the first component, which the screen destructures.
 */
internal data class HistoryTripPlanCollectionUiState(
    val historyTripPlans: b_2<HistoryTripPlanItemUiState> = j_2.c,
)
