package com.cytadex.feature.tripplan.nogroup

/**
 * constrainAs block that places the element under [aboveReference], stretched to the parent's end;
 * it is only visible when [leg] has a destination stop platform.
 */
class ConstrainEndLambda(
    @JvmField val leg: ItineraryNoGroupingLineLeg,
    @JvmField val aboveReference: androidx.constraintlayout.compose.g_2
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val constrainAs = obj as androidx.constraintlayout.compose.f_2
        // Visibility depends on the destination stop platform alone; every link below is set
        // either way.
        constrainAs.d(
            if (leg.destinationStopPlatform != null) androidx.constraintlayout.compose.e0_2.b
            else androidx.constraintlayout.compose.e0_2.c
        )
        // Parent is read before the bias is set; the links below use its anchors.
        val parent = constrainAs.c
        constrainAs.c(0.0f)
        val links = constrainAs.e
        val above = aboveReference
        androidx.constraintlayout.compose.v_2.a(links, above.g, 0.0f, 0.0f, 6)
        // Only this link to the parent carries the 12 value; the link to the element above uses
        // zero.
        androidx.constraintlayout.compose.v_2.a(constrainAs.g, parent.g, 12.0f, 0.0f, 4)
        androidx.constraintlayout.compose.c0_2.a(constrainAs.d, above.d, 0.0f, 6)
        androidx.constraintlayout.compose.c0_2.a(constrainAs.f, parent.f, 0.0f, 6)
        return Unit
    }
}
