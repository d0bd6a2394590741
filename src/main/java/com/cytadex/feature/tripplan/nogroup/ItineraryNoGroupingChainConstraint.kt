/*
 * Reusable constraint that places a child below one reference and above another. It is aligned to
 * the first reference's start, and a zero bias pushes it toward that start edge.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ItineraryNoGroupingChainConstraint(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            horizontalBias = 0f
            top.linkTo(startAnchor.bottom)
            bottom.linkTo(endAnchor.top)
            start.linkTo(startAnchor.start)
            end.linkTo(parent.end)
        }
    }
}
