/*
 * Constraint block that stretches an element from an anchor to 16dp before the parent's end, with
 * 12dp kept above and below.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class SpreadConstraintBlock2(val anchor: ConstraintLayoutBaseScope.VerticalAnchor): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            height = Dimension.preferredWrapContent
            // fillToConstraints makes the width exactly the space from anchor to the end margin,
            // while the wrapped height can grow only as far as the 12dp top and bottom margins
            // allow.
            width = Dimension.fillToConstraints

            start.linkTo(anchor)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(parent.top, margin = 12.dp)
            bottom.linkTo(parent.bottom, margin = 12.dp)
        }
    }
}
