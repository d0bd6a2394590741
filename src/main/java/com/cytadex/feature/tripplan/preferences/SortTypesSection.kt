/*
 * Holds the offered sort types, the currently selected one and a modified flag for display.
 */
package com.cytadex.feature.tripplan.preferences

import com.cytadex.data.tripplan.full.TripPlanSection
import kotlinx.collections.immutable.ImmutableList

data class SortTypesSection(
    val availableSortTypes: ImmutableList<TripPlanSection.SortType>,
    val selectedSortType: TripPlanSection.SortType,
    val isModified: Boolean,
)
