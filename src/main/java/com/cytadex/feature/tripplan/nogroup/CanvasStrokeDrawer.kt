/*
 * Builds packed start and end offsets from the scope's s1() and b() values and passes them to Y
 * with color and g1(StrokeWidth); the two flags choose which end reuses s1() unchanged.
 */
package com.cytadex.feature.tripplan.nogroup

class CanvasStrokeDrawer(
    val color: Long,
    val leftAligned: Boolean,
    val rightAligned: Boolean
) : (p2.d_2) -> Unit {
    override fun invoke(drawScope: p2.d_2) {
        // Offsets are packed with x in the high 32 bits and y in the low 32 bits
        when {
            leftAligned -> {
                val start = drawScope.s1()
                val endX = Float.fromBits((drawScope.s1() shr 32).toInt())
                val height = Float.fromBits((drawScope.b() and 0xffffffffL).toInt())
                // Example: if s1() carries x 10f and b() carries 40f in its low half, end packs
                // (10f, 40f) while start keeps s1() whole.
                val end = (endX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                drawScope.Y(color, start, end, drawScope.g1(StrokeWidth))
            }
            rightAligned -> {
                val startX = Float.fromBits((drawScope.s1() shr 32).toInt())
                // The start keeps s1()'s x with y forced to 0f, and the end is s1() itself.
                val start = (startX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                val end = drawScope.s1()
                drawScope.Y(color, start, end, drawScope.g1(StrokeWidth))
            }
            else -> {
                // Same end as the leftAligned case, but the start also drops s1()'s y, giving (x,
                // 0f) to (x, height).
                val startX = Float.fromBits((drawScope.s1() shr 32).toInt())
                val start = (startX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                val endX = Float.fromBits((drawScope.s1() shr 32).toInt())
                val height = Float.fromBits((drawScope.b() and 0xffffffffL).toInt())
                val end = (endX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                drawScope.Y(color, start, end, drawScope.g1(StrokeWidth))
            }
        }
    }
}
