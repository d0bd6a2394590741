/*
 * Constraint block that places an element after a vertical anchor and before endRef's start, on
 * the same text baseline as startRef.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class LineLegTopConstraintBlock(
    val startRef: ConstrainedLayoutReference,
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val endRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            // Width wraps the content but can shrink to fit between anchor and endRef; a bias of 0
            // keeps the element against the anchor when there is spare room.
            width = Dimension.preferredWrapContent
            horizontalBias = 0f

            baseline.linkTo(startRef.baseline)
            start.linkTo(anchor)
            end.linkTo(endRef.start)
        }
    }
}
