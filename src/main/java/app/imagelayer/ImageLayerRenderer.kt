/*
 * Draws an image that ImageTintHelper has already resolved onto a canvas, after sizing it and
 * optionally adjusting its colors against the background. The constructor and measure() both read
 * drawableResolver.tintedDrawable and fail if it is null, so the helper must have finished
 * resolving first. measure() stores a size in width and height. draw() then fits the image into
 * the canvas and aligns it. It may sample the background pixel under the image's center and either
 * tint the drawable or set a color filter on it. Last, it draws the drawable and passes the
 * helper's tintCache to Glide.
 */
package app.imagelayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt
import app.image2.ImageRenderer.BitmapDrawer
import app.layout.Layout2
import com.bumptech.glide.Glide
import com.cytadex.core.common.util.ColorUtils
import com.cytadex.core.image.mvf.image.ColorAdjustment
import com.cytadex.core.image.mvf.image.ColorAdjustment.Mode
import kotlin.math.ceil

/**
 * The drawable inside drawableResolver is mutated by tinting and color filters, so each draw can
 * change how later draws look.
 */
class ImageLayerRenderer(
    layout: Layout2,
    private val drawableResolver: ImageTintHelper,
    @ColorInt private val tintColor: Int?,
    private val colorAdjustment: ColorAdjustment,
    private val scale: Float,
) : ImageLayer(layout) {
    override val paddingLeft: Int
    override val paddingTop: Int
    override val paddingRight: Int
    override val paddingBottom: Int

    /**
     * Padding is read once from the drawable at construction time and stays fixed afterwards.
     */
    init {
        // The drawable has been resolved by now, so its padding can be read once.
        val result = Rect()
        (drawableResolver.tintedDrawable
            ?: error("Did you call resolve(Image) or considered resolving failure?")).getPadding(result)

        paddingLeft = result.left
        paddingTop = result.top
        paddingRight = result.right
        paddingBottom = result.bottom
    }

    override fun measure() {
        val drawable = drawableResolver.tintedDrawable
            ?: error("Did you call resolve(Image) or considered resolving failure?")
        // Negative layout sizes mean unset, so the scaled intrinsic size becomes the only limit on
        // that axis.
        var measuredWidth = drawable.intrinsicWidth * scale
        val availableWidth = if (layout.width >= 0) layout.width.toFloat() else measuredWidth
        var measuredHeight = scale * drawable.intrinsicHeight
        val availableHeight = if (layout.height >= 0) layout.height.toFloat() else measuredHeight

        // Scale down to fit the layout, keeping the original aspect ratio.
        if (measuredHeight > availableHeight || measuredWidth > availableWidth) {
            // The smaller ratio wins. For example, a 100x50 drawable at scale 2 is 200x100. With
            // layout width 150 and height unset, ratio = min(100/100, 150/200) = 0.75, which gives
            // 150x75.
            val ratio = minOf(availableHeight / measuredHeight, availableWidth / measuredWidth)
            measuredWidth *= ratio
            measuredHeight *= ratio
        }

        // Rounding up keeps a fractional size such as 74.2 from losing its last partial pixel (it
        // becomes 75).
        width = ceil(measuredWidth).toInt()
        height = ceil(measuredHeight).toInt()
    }

    override fun draw(
        canvas: Canvas,
        tempBitmap: Bitmap,
        canvasWidth: Int,
        canvasHeight: Int,
        width: Int,
        height: Int,
        drawer: BitmapDrawer,
    ) {
        // A requested size of -1 means the layer fills that canvas dimension.
        var drawWidth = if (width == -1) canvasWidth else width
        var drawHeight = if (height == -1) canvasHeight else height

        // Maintain aspect ratio when scaling down
        if (drawWidth > canvasWidth || drawHeight > canvasHeight) {
            val origWidth = drawWidth
            // A single ratio shrinks both sides by the same factor. For example, 400x200 on a
            // 300x300 canvas gives min(0.75, 1.5) = 0.75, so 300x150. toInt() truncates any
            // fraction.
            val ratio = minOf(canvasWidth.toFloat() / origWidth.toFloat(), canvasHeight.toFloat() / drawHeight.toFloat())
            drawWidth = (origWidth * ratio).toInt()
            drawHeight = (drawHeight * ratio).toInt()
        }

        val left = layout.horizontalAlignment.getLeftFor(layout.x, layout.offsetX, drawWidth, canvasWidth).toInt()
        val top = layout.verticalAlignment.getTopFor(layout.y, layout.offsetY, drawHeight, canvasHeight).toInt()

        // The center of the target area is sampled before this layer draws, so the color comes
        // from what already lies beneath it. A value of 0 has zero alpha, so the opaque check
        // further down never passes when no sample is taken.
        @ColorInt val drawingColor =
                if (drawableResolver.colorLazy.value) {
                    sampleBitmapPixel(
                        tempBitmap,
                        canvas,
                        left + (drawWidth * 0.5f),
                        top + (drawHeight * 0.5f),
                    )
                } else {
                    0
                }

        val canvasLocal = ImageTintHelper.canvasLocal

        // Tint if it's needed
        if (tintColor != null) {
            // In AUTO mode with a sampled background, the given tint is first adjusted by
            // ensureContrast against that background.
            drawableResolver.tint(
                if (drawableResolver.colorLazy.value &&
                    (colorAdjustment.mode == Mode.AUTO)) {
                    ImageTintHelper.ColorSampler.ensureContrast(drawingColor, tintColor)
                } else {
                    tintColor
                },
            )
        } else if (drawableResolver.colorLazy.value) {
            when (colorAdjustment.mode) {
                Mode.AUTO -> {
                    // If we didn't tint anything, and we can generate a color, check if it contrasts
                    val drawable = drawableResolver.tintedDrawable
                        ?: error("Did you call resolve(Image) or considered resolving failure?")
                    val dominantColor =
                        if (drawable is BitmapDrawable) {
                            ImageTintHelper.ColorSampler.getDominantColor(drawable.bitmap)
                        } else {
                            // A drawable that is not a BitmapDrawable is rendered into a fresh
                            // bitmap at its intrinsic size. Its old bounds are restored
                            // afterwards. A non-positive intrinsic size gives no dominant color,
                            // and then no adjustment is made.
                            val sampleCanvas = canvasLocal.get()!!
                            val intrinsicWidth = drawable.intrinsicWidth
                            val intrinsicHeight = drawable.intrinsicHeight
                            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                                // Render the drawable at its intrinsic size to sample its colors
                                val bitmap = drawer.createBitmap(
                                    intrinsicWidth,
                                    intrinsicHeight,
                                    Bitmap.Config.ARGB_8888,
                                )
                                sampleCanvas.setBitmap(bitmap)
                                val bounds = drawable.bounds
                                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                drawable.draw(sampleCanvas)
                                drawable.setBounds(bounds)
                                ImageTintHelper.ColorSampler.getDominantColor(bitmap)
                            } else {
                                null
                            }
                        }

                    dominantColor?.let { rawDominantColor ->
                        var dominantColor = rawDominantColor
                        // Adjustment happens only for a fully opaque background whose contrast
                        // ratio with the image's dominant color is below 4.5.
                        if ((Color.alpha(drawingColor) >= 0xFF) &&
                            (ColorUtils.contrastRatio(drawingColor, dominantColor) < 4.5)
                        ) {
                            // Too little contrast: invert the image, or shift its brightness until it contrasts
                            if (!ColorUtils.isContrastAbove(drawingColor, dominantColor, 50)) {
                                // At low contrast the image is inverted instead of shifted, and
                                // the rest of this block is skipped.
                                drawableResolver.tintedDrawable?.colorFilter =
                                    ImageTintHelper.invertColorFilter
                                return@let
                            } else {
                                // origV is copied out before the buffer is fetched again, so it
                                // survives even if both calls return the same array.
                                val hsv = ColorUtils.hsvBuffer.get()!!
                                Color.colorToHSV(dominantColor, hsv)
                                val origV = hsv[2]
                                var adjustedColor =
                                    ImageTintHelper.ColorSampler.ensureContrast(drawingColor, dominantColor)
                                // ensureContrast is applied repeatedly until it returns its input
                                // unchanged, which yields a stable color.
                                while (adjustedColor != dominantColor) {
                                    dominantColor = adjustedColor
                                    adjustedColor =
                                        ImageTintHelper.ColorSampler.ensureContrast(drawingColor, dominantColor)
                                }
                                val newHsv = ColorUtils.hsvBuffer.get()!!
                                Color.colorToHSV(dominantColor, newHsv)
                                // The brightness change is scaled to 0..255. For example, V rising
                                // from 0.2 to 0.6 gives 0.4 * 255 = 102, which is added to each of
                                // red, green and blue.
                                val vDiff = (newHsv[2] - origV) * 255

                                drawableResolver.tintedDrawable?.let {
                                    val values = ImageTintHelper.identityMatrixLocal.get()!!
                                    values[X_TRANSLATE_INDEX] = vDiff
                                    values[Y_TRANSLATE_INDEX] = vDiff
                                    values[Z_TRANSLATE_INDEX] = vDiff
                                    it.colorFilter = ColorMatrixColorFilter(values)
                                }
                            }
                        }
                    }
                }
                // TINT mode tints only when the adjustment carries a color. Any other mode leaves
                // the drawable as it is.
                Mode.TINT -> colorAdjustment.color?.let { color -> drawableResolver.tint(color) }
                else -> {}
            }
        }

        val drawable = drawableResolver.tintedDrawable
            ?: error("Did you call resolve(Image) or considered resolving failure?")
        // The final bounds override any bounds that were set while sampling colors.
        drawable.setBounds(left, top, left + drawWidth, top + drawHeight)
        drawable.draw(canvas)

        // This runs only when resolving left a Glide request in tintCache.
        drawableResolver.tintCache?.let {
            Glide.with(drawableResolver.context).k(it)
        }
    }

    companion object {
        /**
         * In Android's row-major 4x5 ColorMatrix, entries 4, 9 and 14 are the constant offsets
         * added to the red, green and blue outputs.
         */
        private const val X_TRANSLATE_INDEX = 4
        private const val Y_TRANSLATE_INDEX = 9
        private const val Z_TRANSLATE_INDEX = 14
    }
}
