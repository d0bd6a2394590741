package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.b0_2
import androidx.constraintlayout.compose.y_2

/** Semantics block that exposes the measurer of the line leg's layout. */
class ItineraryNoGroupingLineLegSemanticsBlock(
    private val measurer: y_2,
) : (androidx.compose.ui.semantics.b0_2) -> Unit {
    override fun invoke(configuration: androidx.compose.ui.semantics.b0_2) {
        // Each time the block runs, the measurer is attached to the semantics configuration.
        b0_2.a(configuration, measurer)
    }
}
