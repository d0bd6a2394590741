/*
 * Makes the element fill its parent's width between start and end, with width fillToConstraints,
 * and pins its top to the parent's top.
 */
package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadConstraintLambda : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.width = Dimension.fillToConstraints
        val parent = ref.parent
        ref.top.linkTo(parent.top)
        ref.start.linkTo(parent.start)
        ref.end.linkTo(parent.end)
    }
}
