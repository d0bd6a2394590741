package com.cytadex.feature.tripplan.nogroup

/** Canvas draw block that paints a filled shape in [color], sized by [dotRadius]. */
class CanvasDrawLambda(@JvmField val color: Long) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val Canvas = obj as p2.d_2
        val style = p2.g_2.a
        val radius = Canvas.g1(dotRadius)
        // Only color, the derived radius and the fill style are set; the remaining draw arguments
        // keep their defaults.
        p2.d_2.v1(Canvas, color, radius, 0L, style, 108)
        return Unit
    }
}
