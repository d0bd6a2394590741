/*
 * Applies a fill or stroke draw style to the paint of the text it spans, setting stroke width,
 * miter, join and cap from the StrokeStyle values.
 */
package text.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.DrawStyle
import drawstyle.FillStyle
import drawstyle.StrokeStyle

internal class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            // FillStyle is matched as a single object and StrokeStyle by type, so only strokes
            // carry extra settings.
            when (val drawStyle = this@DrawStyleSpan.style) {
                FillStyle -> setStyle(Paint.Style.FILL)

                is StrokeStyle -> {
                    setStyle(Paint.Style.STROKE)
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter

                    // Join codes are mapped as 0 to MITER, 1 to ROUND and 2 to BEVEL, and any
                    // other code falls back to MITER.
                    strokeJoin = when (drawStyle.join) {
                        0 -> Paint.Join.MITER
                        2 -> Paint.Join.BEVEL
                        1 -> Paint.Join.ROUND
                        else -> Paint.Join.MITER
                    }

                    // Cap codes are mapped as 0 to BUTT, 1 to ROUND and 2 to SQUARE, and any other
                    // code falls back to BUTT.
                    strokeCap = when (drawStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // Clears any path effect left on the paint so the stroke is drawn solid.
                    pathEffect = null
                }
            }
        }
    }
}
