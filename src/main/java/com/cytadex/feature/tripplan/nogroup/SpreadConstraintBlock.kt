/*
 * Sets scope.b and scope.e with "spread", pairs scope.e with firstRef.e and scope.g with
 * secondRef.g at 8f, and passes thirdRef's d and f to scope.d.b and scope.f.b.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

class SpreadConstraintBlock(
    val firstRef: androidx.constraintlayout.compose.g_2,
    val secondRef: androidx.constraintlayout.compose.g_2,
    val thirdRef: androidx.constraintlayout.compose.g_2
) : (androidx.constraintlayout.compose.f_2) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.f_2) {
        scope.b(t_2("spread"))
        scope.e(t_2("spread"))
        v_2.a(scope.e, firstRef.e, 8f, 0.0f, 4)
        v_2.a(scope.g, secondRef.g, 8f, 0.0f, 4)
        scope.d.b(thirdRef.d, 0f, 0f)
        scope.f.b(thirdRef.f, 0f, 0f)
        // Runs after every other call, giving scope.b the value 0.5f under the key hRtlBias.
        scope.b.B(0.5f, "hRtlBias")
    }
}
