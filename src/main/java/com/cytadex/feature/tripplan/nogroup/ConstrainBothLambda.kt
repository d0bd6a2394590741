package com.cytadex.feature.tripplan.nogroup

/** constrainAs block that aligns the element's start with [startReference] and its baseline with [baselineReference]. */
class ConstrainBothLambda(
    @JvmField val startReference: androidx.constraintlayout.compose.g_2,
    @JvmField val baselineReference: androidx.constraintlayout.compose.g_2
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val constrainAs = obj as androidx.constraintlayout.compose.f_2
        // Start follows the start reference with zero margin.
        androidx.constraintlayout.compose.c0_2.a(constrainAs.d, startReference.d, 0.0f, 6)
        // Only the baseline is tied to the other reference, so vertical position follows its text
        // line rather than its top or bottom.
        androidx.constraintlayout.compose.c_2.a(constrainAs.h, baselineReference.h)
        return Unit
    }
}
