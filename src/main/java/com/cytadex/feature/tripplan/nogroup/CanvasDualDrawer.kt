/*
 * Issues two p2.d_2.v1 calls with the same g1(DotRadius) value, first with firstColor and the
 * shared p2.g_2.a style, then with secondColor and a p2.h_2 built from g1(StrokeWidth).
 */
package com.cytadex.feature.tripplan.nogroup

class CanvasDualDrawer(
    val firstColor: Long,
    val secondColor: Long
) : (p2.d_2) -> Unit {
    override fun invoke(drawScope: p2.d_2) {
        with(drawScope) {
            val circleStyle = p2.g_2.a
            p2.d_2.v1(this, firstColor, g1(DotRadius), 0L, circleStyle, 108)

            val strokeStyle = p2.h_2(g1(StrokeWidth), 0.0f, 0, 0, 30)
            p2.d_2.v1(this, secondColor, g1(DotRadius), 0L, strokeStyle, 108)
        }
    }
}
