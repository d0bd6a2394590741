/*
 * Makes two calls on its scope: c0_2.a pairs scope.d with the stored anchor at 0.0f, then c_2.a
 * pairs scope.h with targetRef.h; neither result is kept.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.c_2

class AnchorConstraintBlock(
    val targetRef: androidx.constraintlayout.compose.g_2,
    val anchor: androidx.constraintlayout.compose.j_2.c_2
) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        c0_2.a(scope.d, anchor, 0.0f, 6)
        c_2.a(scope.h, targetRef.h)
    }
}
