/*
 * Places an optional label directly below the reference, inset 8dp from both parent sides. When
 * the label is null it becomes Gone, so it takes no space.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

class ServiceAlertLabelConstraints(val label: String?, val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.visibility = if (label != null) Visibility.Visible else Visibility.Gone
        val parent = scope.parent
        scope.top.linkTo(reference.bottom)
        // Both sides take 8dp, where the spread variant takes none.
        scope.start.linkTo(parent.start, 8.dp)
        scope.end.linkTo(parent.end, 8.dp)
    }
}
