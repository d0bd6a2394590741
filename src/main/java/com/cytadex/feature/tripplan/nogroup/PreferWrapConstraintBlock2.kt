/*
 * Constraint block that centres an element vertically in the parent, between the parent's start
 * and an anchor; its wrapped width can shrink to fit, and a bias of 0 holds it at the start.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class PreferWrapConstraintBlock2(val anchor: ConstraintLayoutBaseScope.VerticalAnchor): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {

            width = Dimension.preferredWrapContent
            horizontalBias = 0f

            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(anchor)
        }
    }
}
