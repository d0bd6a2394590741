/*
 * Stretches an optional view across the parent between the reference's bottom and the parent's
 * bottom. fillToConstraints takes the width from the start and end links.
 */
package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class ServiceAlertSpreadConstraints(val label: String?, val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // A null label makes the view Gone, so it takes no space.
        scope.visibility = if (label != null) Visibility.Visible else Visibility.Gone
        val parent = scope.parent
        scope.width = Dimension.fillToConstraints
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(parent.bottom)
        // No margins, where the label variant takes 8dp.
        scope.start.linkTo(parent.start)
        scope.end.linkTo(parent.end)
    }
}
