package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.graphics.e1_2
import drawstyle.DrawStyle
import drawstyle.FillStyle
import drawstyle.StrokeStyle
import mathutil.RoundingUtils
import unit.Density
import kotlin.math.abs
import kotlin.math.round

/**
 * A leading margin span that draws at the start of the line where the span begins, using the given draw style.
 *
 * @param indent Indent in pixels to apply to the lead margin
 * @param offset Offset in pixels that will be added to indent
 * @param alpha Optional alpha to apply while drawing; NaN leaves the paint's alpha unchanged
 */
internal class LeadingMarginStyleSpan(
    val brush: e1_2,
    val indent: Float,
    val top: Float,
    offset: Float,
    val alpha: Float,
    val style: DrawStyle,
    val density: Density,
    width: Float,
) : LeadingMarginSpan {
    /**
     * Start position, rounded once so every line uses the same pixel offset.
     */
    val startPx: Int = RoundingUtils.roundToInt(indent + offset)
    /**
     * Becomes negative when the rounded width is smaller than startPx.
     */
    val width: Int = RoundingUtils.roundToInt(width) - startPx

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        c ?: return
        // Vertical middle of the line: top 10 and bottom 30 give 20.
        val halfTop = (top + bottom) / 2f
        // Shifts x back by startPx, clamped so it never goes below 0.
        val localX = (x - startPx).let { if (it < 0) 0 else it }

        // text must be a Spanned; any other CharSequence, or null, throws here.
        val spanned = text as Spanned

        // Draws only on the line where this span begins, and only when a paint is given.
        if (spanned.getSpanStart(this@LeadingMarginStyleSpan) == start && p != null) {
            // The paint is shared with the text layout, so its style is put back after drawing.
            val originalStyle: Paint.Style = p.style

            when (style) {
                FillStyle -> p.style = Paint.Style.FILL
                is StrokeStyle -> {
                    p.style = Paint.Style.STROKE
                    p.strokeWidth = style.width
                    p.strokeMiter = style.miter

                    // Cap codes 0, 1 and 2 map to butt, round and square; any other value falls
                    // back to butt.
                    p.strokeCap = when (style.cap) {
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        0 -> Paint.Cap.BUTT
                        else -> Paint.Cap.BUTT
                    }

                    // Join codes 0, 1 and 2 map to miter, round and bevel; any other value falls
                    // back to miter.
                    p.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        2 -> Paint.Join.BEVEL
                        1 -> Paint.Join.ROUND
                        else -> Paint.Join.MITER
                    }

                    p.pathEffect = null
                }
            }

            // indent and top packed into one Long (high and low 32 bits)
            val size = (indent.toRawBits().toLong() shl 32) or (this.top.toRawBits().toLong() and 0xffffffffL)
            val drawAction = DrawLeadingMarginAction(this, size, dir, c, p, localX, halfTop)

            // Applies alpha only while drawing, then restores the previous value
            var previousAlpha: Int? = null
            // A NaN alpha skips this step. Alpha 0.5 sets the paint alpha to round(127.5) = 128.
            if (!alpha.isNaN()) {
                previousAlpha = p.alpha
                p.alpha = round(alpha * 255f).toInt()
            }
            drawAction.invoke()
            if (previousAlpha != null) {
                p.alpha = previousAlpha
            }

            // Only the style is put back; the stroke width, miter, cap, join and path effect keep
            // the values set above.
            p.style = originalStyle
        }
    }

    /**
     * Returns 0 when width is not negative; a width of -12 gives a 12 px margin.
     */
    override fun getLeadingMargin(first: Boolean) = if (width >= 0) 0 else abs(width)
}
