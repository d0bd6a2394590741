/*
 * Makes five calls in a fixed order: scope.c(0.0f), then v_2.a for scope.e against startAnchor at
 * 4f and scope.g against targetRef.e, then c0_2.a for scope.d against endAnchor at 8f and scope.f
 * against scope.c.f.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.v_2

class ChainConstraintBlock(
    val startAnchor: androidx.constraintlayout.compose.j_2.b_2,
    val targetRef: androidx.constraintlayout.compose.g_2,
    val endAnchor: androidx.constraintlayout.compose.j_2.c_2
) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        scope.c(0.0f)
        v_2.a(scope.e, startAnchor, 4f, 0.0f, 4)
        v_2.a(scope.g, targetRef.e, 0.0f, 0.0f, 6)
        c0_2.a(scope.d, endAnchor, 8f, 4)
        c0_2.a(scope.f, scope.c.f, 0.0f, 6)
    }
}
