/*
 * Given an f_2 scope, hands it with parentAnchor to f_2.a, then passes its f and its own c.f, with
 * 0.0f and 6, to c0_2.a.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2

class ConstrainToParentBlock(val parentAnchor: g_2) : Function1<f_2, Unit> {
    override fun invoke(constrainAs: f_2) {
        f_2.a(constrainAs, parentAnchor)
        c0_2.a(constrainAs.f, constrainAs.c.f, 0.0f, 6)
    }
}
