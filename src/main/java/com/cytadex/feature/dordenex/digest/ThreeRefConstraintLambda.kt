package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ThreeRefConstraintLambda(
    val capture0: ConstrainedLayoutReference,
    val capture1: ConstrainedLayoutReference,
    val capture2: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.horizontalBias = 0.0f
        ref.width = Dimension.preferredWrapContent
        ref.top.linkTo(capture0.bottom)
        // Shared by both links so the gaps to capture1 and capture2 stay equal. Changing it moves
        // both sides together.
        val margin = 6.dp
        ref.start.linkTo(capture1.end, margin)
        ref.end.linkTo(capture2.start, margin)
    }
}
