package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.full.TripPlanSection
import mg0.b_2

/**
 * selectedSortType is not checked against availableSortTypes in this class.
 */
data class SortTypesSection(
    val availableSortTypes: b_2<TripPlanSection.SortType>,
    val selectedSortType: TripPlanSection.SortType,
    val isModified: Boolean,
)
