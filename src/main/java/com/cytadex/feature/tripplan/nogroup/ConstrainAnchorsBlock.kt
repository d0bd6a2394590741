/*
 * Given an f_2 scope, calls c(1f) on it, then passes its h with topAnchor.h to c_2.a, and its f
 * with bottomAnchor.d, 16f and 4 to c0_2.a, in that order.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.c_2
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.g_2

class ConstrainAnchorsBlock(val topAnchor: g_2, val bottomAnchor: g_2): Function1<f_2, Unit>{
    override fun invoke(constrainAs: f_2) {
        constrainAs.c(1f)
        c_2.a(constrainAs.h, topAnchor.h)
        c0_2.a(constrainAs.f, bottomAnchor.d, 16f, 4)
    }
}
