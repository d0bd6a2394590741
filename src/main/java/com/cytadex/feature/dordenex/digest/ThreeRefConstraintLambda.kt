package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ThreeRefConstraintLambda(
    val aboveRef: ConstrainedLayoutReference,
    val beforeRef: ConstrainedLayoutReference,
    val afterRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        ref.horizontalBias = 0.0f
        ref.width = Dimension.preferredWrapContent
        ref.top.linkTo(aboveRef.bottom)
        // Shared by both links so the gaps to beforeRef and afterRef stay equal. Changing it moves
        // both sides together.
        val margin = 6.dp
        ref.start.linkTo(beforeRef.end, margin)
        ref.end.linkTo(afterRef.start, margin)
    }
}
