package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Implements the function type, so an instance can be passed wherever a ConstrainScope block is
 * expected: 10dp from the parent's end, centred vertically on the target (the digest's arrow).
 */
class PreferWrapConstraints(val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.height = Dimension.preferredWrapContent
        scope.end.linkTo(scope.parent.end, 10.dp)
        scope.centerVerticallyTo(target)
    }
}
