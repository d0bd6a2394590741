/*
 * Pairs scope.d with scope.c.d and scope.f with targetRef.d through c0_2.a at 0.0f, then hands
 * scope and targetRef to f_2.a as the last call.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2

class AlignStartConstraintBlock(
    val targetRef: androidx.constraintlayout.compose.g_2
) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        c0_2.a(scope.d, scope.c.d, 0.0f, 6)
        c0_2.a(scope.f, targetRef.d, 0.0f, 6)
        androidx.constraintlayout.compose.f_2.a(scope, targetRef)
    }
}
