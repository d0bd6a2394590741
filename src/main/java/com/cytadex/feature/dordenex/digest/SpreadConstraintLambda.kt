package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.v_2

/**
 * Stateless, so one object serves every use. It links three anchors to the same parent anchors
 * with zero margins and a "spread" dimension.
 */
object SpreadConstraintLambda : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val ref = p1 as ConstrainScope
        ref.e(t_2("spread"))
        val parent = ref.c
        v_2.a(ref.e, parent.e, 0.0f, 0.0f, 6)
        c0_2.a(ref.d, parent.d, 0.0f, 6)
        c0_2.a(ref.f, parent.f, 0.0f, 6)
        return Unit
    }
}
