/*
 * Toggles selection: clicking the selected item clears selectedIndex to null, and clicking any
 * other item sets it to its index.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.runtime.MutableState

internal class ItineraryNoGroupingSelectedIndexSetter(
    private val isSelected: Boolean,
    private val index: Int,
    private val selectedIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = if (isSelected) null else index
    }
}
