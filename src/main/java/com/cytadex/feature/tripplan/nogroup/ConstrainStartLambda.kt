/*
 * Casts the argument to the constrainAs scope and makes three calls with the one trailing
 * reference. The first two are anchor links, and the last is a scope-level call that receives the
 * reference itself.
 */
package com.cytadex.feature.tripplan.nogroup

/** constrainAs block that places the element between the parent's start and [trailingReference]. */
class ConstrainStartLambda(
    @JvmField val trailingReference: androidx.constraintlayout.compose.g_2
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val constrainAs = obj as androidx.constraintlayout.compose.f_2
        androidx.constraintlayout.compose.c0_2.a(constrainAs.d, constrainAs.c.d, 0.0f, 6)
        androidx.constraintlayout.compose.c0_2.a(constrainAs.f, trailingReference.d, 0.0f, 6)
        androidx.constraintlayout.compose.f_2.a(constrainAs, trailingReference)
        return Unit
    }
}
