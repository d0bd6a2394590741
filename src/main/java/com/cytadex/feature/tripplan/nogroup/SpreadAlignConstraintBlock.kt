/*
 * Sets scope.b and scope.e with a "spread" t_2, then pairs scope.d and scope.f with parentRef's d
 * and f, and scope.e and scope.g with scope.c's e and g.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

class SpreadAlignConstraintBlock(val parentRef: androidx.constraintlayout.compose.g_2) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        scope.b(t_2("spread"))
        scope.e(t_2("spread"))
        c0_2.a(scope.d, parentRef.d, 0.0f, 6)
        c0_2.a(scope.f, parentRef.f, 0.0f, 6)
        v_2.a(scope.e, scope.c.e, 0.0f, 0.0f, 6)
        v_2.a(scope.g, scope.c.g, 0.0f, 0.0f, 6)
    }
}
