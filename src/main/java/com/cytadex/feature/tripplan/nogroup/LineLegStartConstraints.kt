/*
 * Constraint block for an element set in the vertical gap between two references and aligned with
 * the start of the first one; it is hidden when the leg has no origin stop platform.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

/**
 * Placed below [startRef] and above [endRef]; invisible when the leg has no origin stop platform.
 */
class LineLegStartConstraints(
    val lineLeg: ItineraryNoGroupingLineLeg,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            // Invisible rather than Gone, so the element keeps its space and the rows around it do
            // not move when the platform is missing.
            visibility = if (lineLeg.originStopPlatform != null) Visibility.Visible else Visibility.Invisible
            horizontalBias = 0f

            top.linkTo(startRef.bottom)
            bottom.linkTo(endRef.top)
            start.linkTo(startRef.start)
            end.linkTo(parent.end)
        }
    }
}
