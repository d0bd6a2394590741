package com.cytadex.feature.tripplan.nogroup

class CanvasLineDrawer(val color: Long) : (p2.d_2) -> Unit {
    override fun invoke(drawScope: p2.d_2) {
        with(drawScope) {
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits
            val startX = Float.fromBits((s1() shr 32).toInt())
            // Both ends share the x taken from s1(). y runs from 0 to the low 32 bits of b(), so
            // the line is vertical.
            val start = (startX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            val endX = Float.fromBits((s1() shr 32).toInt())
            val height = Float.fromBits((b() and 0xffffffffL).toInt())
            val end = (endX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            Y(color, start, end, g1(StrokeWidth))
        }
    }
}
