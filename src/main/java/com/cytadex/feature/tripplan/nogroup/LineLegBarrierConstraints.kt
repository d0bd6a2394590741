/*
 * Constraint block, applied by invoking it on a ConstrainScope, that places an element between the
 * parent's start and a vertical anchor.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/** Spans from the parent's start to [anchor], vertically centered on [startRef]. */
class LineLegBarrierConstraints(
    val startRef: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            start.linkTo(parent.start)
            end.linkTo(anchor)
            // Only the vertical position follows startRef, so the element lines up with that row
            // whatever its own height.
            centerVerticallyTo(startRef)
        }
    }
}
