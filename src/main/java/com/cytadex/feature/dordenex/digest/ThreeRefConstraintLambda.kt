package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

class ThreeRefConstraintLambda(
    val capture0: ConstrainedLayoutReference,
    val capture1: ConstrainedLayoutReference,
    val capture2: ConstrainedLayoutReference,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val ref = p1 as ConstrainScope
        ref.c(0.0f)
        ref.e(t_2("preferWrap"))
        v_2.a(ref.e, capture0.g, 0.0f, 0.0f, 6)
        // Shared by both links so the gaps to capture1 and capture2 stay equal. Changing it moves
        // both sides together.
        val margin = 6f
        c0_2.a(ref.d, capture1.f, margin, 4)
        c0_2.a(ref.f, capture2.d, margin, 4)
        return Unit
    }
}
