/*
 * Calls scope.c(0.0f) and scope.e with a "preferWrap" t_2, then pairs scope.e with layoutRef.g,
 * scope.g with endAnchor at 12f, and scope.d and scope.f with scope.c's d and f at 16f.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

class PreferWrapConstraintBlock(
    val layoutRef: androidx.constraintlayout.compose.g_2,
    val endAnchor: androidx.constraintlayout.compose.j_2.b_2
) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        scope.c(0.0f)
        scope.e(t_2("preferWrap"))
        v_2.a(scope.e, layoutRef.g, 0.0f, 0.0f, 6)
        v_2.a(scope.g, endAnchor, 12f, 0.0f, 4)
        c0_2.a(scope.d, scope.c.d, 16f, 4)
        c0_2.a(scope.f, scope.c.f, 16f, 4)
    }
}
