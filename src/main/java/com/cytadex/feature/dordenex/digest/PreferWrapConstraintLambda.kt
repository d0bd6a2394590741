package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Gives the element a "preferWrap" dimension and an 8dp margin from the parent's start, then
 * centres it vertically on target (the digest's icon on its status text).
 */
class PreferWrapConstraintLambda(
    val target: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.height = Dimension.preferredWrapContent
        ref.start.linkTo(ref.parent.start, 8.dp)
        ref.centerVerticallyTo(target)
    }
}
