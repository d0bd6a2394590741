package app.imagelayer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import com.cytadex.core.common.util.ColorUtils
import com.cytadex.core.model.image.Image
import imageload.BitmapFuture
import java.util.Collections

class ImageTintHelper(val context: Context, val image: Image) {
    /**
     * The dominant color is computed once, on first access.
     */
    val colorLazy = lazy { ColorZoneUtil.getDominantColorFor(context, image.url).primary }

    /**
     * Volatile so a drawable set on one thread is seen by others.
     */
    @Volatile
    var tintedDrawable: Drawable? = null
    @Volatile
    var tintCache: BitmapFuture? = null

    fun tint(color: Int) {
        // A single read, so the null check and mutate act on the same drawable.
        val tinted = tintedDrawable
        if (tinted != null) {
            // mutate() keeps the tint from reaching drawables that share its state. SRC_IN keeps
            // the drawable's alpha and replaces its color.
            tintedDrawable = tinted.mutate().apply {
                setTintList(ColorStateList.valueOf(color))
                setTintMode(PorterDuff.Mode.SRC_IN)
            }
        }
    }

    object ImageColors {
        // Keeps the color over a translucent background or when it contrasts enough, otherwise lightens it
        fun ensureContrast(dominatingColor: Int, color: Int): Int {
            // A ratio of 4.5 or higher keeps the color unchanged.
            return if (Color.alpha(dominatingColor) < 255 || ColorUtils.contrastRatio(dominatingColor, color) >= 4.5) {
                color
            } else {
                ColorUtils.lighten(color)
            }
        }

        /**
         * Returns null when the palette is empty, has no dominant swatch, or has another distinct
         * swatch.
         */
        fun dominantColor(img: Bitmap): Int? {
            val builder = g6.b_2.b_3(img)
            builder.f.clear()
            val palette = builder.a()
            if (Collections.unmodifiableList(palette.a).isNotEmpty()) {
                val swatch = palette.e
                if (swatch != null) {
                    // 5% of the pixels. Example: a 100x100 bitmap needs 500.
                    val minAmount = (img.width * img.height * 0.05).toInt()
                    // The dominant color is used only if no other target swatch stands out from it
                    if (!isDistinctSwatch(swatch, palette.a(g6.c_2.e), minAmount) &&
                            !isDistinctSwatch(swatch, palette.a(g6.c_2.d), minAmount) &&
                            !isDistinctSwatch(swatch, palette.a(g6.c_2.f), minAmount) &&
                            !isDistinctSwatch(swatch, palette.a(g6.c_2.h), minAmount) &&
                            !isDistinctSwatch(swatch, palette.a(g6.c_2.g), minAmount) &&
                            !isDistinctSwatch(swatch, palette.a(g6.c_2.i), minAmount)) {

                        return swatch.d
                    }
                }
            }
            return null
        }

        /*
    * We have several requirements from the swatch which is <b>not</b> the dominant swatch:
    *
    * Other swatch must have at least min amount of pixels.
    * Other swatch must be distinct from the dominant swatch (so it won't to pick the same one).
    * Other swatch must have color contrast above 10.
    *
    */
        fun isDistinctSwatch(swatch: g6.b_2.d_2, other: g6.b_2.d_2?, minAmount: Int): Boolean {
            // A null swatch, a small swatch or the dominant swatch itself never counts as
            // distinct.
            return other != null &&
                    other.e >= minAmount &&
                    other != swatch &&
                    ColorUtils.isContrastAbove(swatch.d, other.d, 10)
        }
    }

    /**
     * Gives each thread its own Canvas, so threads never share one.
     */
    class CanvasHolder : ThreadLocal<Canvas>() {
        override fun initialValue(): Canvas {
            return Canvas()
        }
    }

    /**
     * A 4x5 color matrix that leaves colors unchanged. Each thread gets its own copy.
     */
    class IdentityMatrixHolder : ThreadLocal<FloatArray>() {
        override fun initialValue(): FloatArray {
            return floatArrayOf(
                    1f, 0f, 0f, 0f, 0f,
                    0f, 1f, 0f, 0f, 0f,
                    0f, 0f, 1f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
            )
        }
    }

    companion object {
        val canvasLocal = CanvasHolder()
        val identityMatrixLocal = IdentityMatrixHolder()
        /**
         * Each RGB channel becomes 255 minus its value, and alpha is kept. Example: 200 becomes
         * 55.
         */
        val invertColorFilter = ColorMatrixColorFilter(
                floatArrayOf(
                        -1f, 0f, 0f, 0f, 255f,
                        0f, -1f, 0f, 0f, 255f,
                        0f, 0f, -1f, 0f, 255f,
                        0f, 0f, 0f, 1f, 0f
                )
        )
    }
}
