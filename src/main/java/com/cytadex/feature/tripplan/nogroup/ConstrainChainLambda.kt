/*
 * Casts the untyped argument to the constrainAs scope and makes four link calls in order: two
 * against the above reference, one against the below reference, and one against the scope's own c
 * member. It then returns Unit.
 */
package com.cytadex.feature.tripplan.nogroup

/** constrainAs block that places the element between [aboveReference] and [belowReference]. */
class ConstrainChainLambda(
    @JvmField val aboveReference: androidx.constraintlayout.compose.g_2,
    @JvmField val belowReference: androidx.constraintlayout.compose.g_2
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val constrainAs = obj as androidx.constraintlayout.compose.f_2
        constrainAs.c(0.0f)
        val links = constrainAs.e
        val above = aboveReference
        androidx.constraintlayout.compose.v_2.a(links, above.g, 0.0f, 0.0f, 6)
        // This is the only call here with a nonzero float, 12.0f in the second float slot, and it
        // is also the only one whose last argument is 2.
        androidx.constraintlayout.compose.v_2.a(constrainAs.g, belowReference.e, 0.0f, 12.0f, 2)
        androidx.constraintlayout.compose.c0_2.a(constrainAs.d, above.d, 0.0f, 6)
        androidx.constraintlayout.compose.c0_2.a(constrainAs.f, constrainAs.c.f, 0.0f, 6)
        return Unit
    }
}
