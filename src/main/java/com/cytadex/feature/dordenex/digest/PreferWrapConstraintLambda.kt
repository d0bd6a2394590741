package com.cytadex.feature.dordenex.digest

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.c0_2
import androidx.constraintlayout.compose.t_2

/**
 * Gives the element a "preferWrap" dimension and an 8f margin from the parent's matching anchor,
 * then passes capture0 to ConstrainScope.a.
 */
class PreferWrapConstraintLambda(
    val capture0: ConstrainedLayoutReference,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val ref = p1 as ConstrainScope
        ref.b(t_2("preferWrap"))
        c0_2.a(ref.d, ref.c.d, 8f, 4)
        ConstrainScope.a(ref, capture0)
        return Unit
    }
}
