package app.imagelayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.annotation.ColorInt
import app.image2.ImageRenderer.BitmapDrawer
import app.layout.Layout2

/**
 * This class represents a layer that may be rendered to a [Canvas].
 *
 * @param layout The layout.
 */
abstract class ImageLayer(
    @JvmField protected val layout: Layout2,
) {
    /**
     * Padding defaults to zero. Subclasses override it when their content carries its own insets.
     */
    open val paddingLeft: Int
        get() = 0
    open val paddingTop: Int
        get() = 0
    open val paddingRight: Int
        get() = 0
    open val paddingBottom: Int
        get() = 0

    /**
     * Set by measure(). widthM returns it only when the layout's width is negative.
     */
    @JvmField
    protected var width: Int = 0

    @JvmField
    protected var height: Int = 0

    // The layout's width if set, otherwise the measured width.
    val widthM: Int
        get() = if (layout.width >= 0) layout.width else width

    // The layout's height if set, otherwise the measured height.
    val heightM: Int
        get() = if (layout.height >= 0) layout.height else height

    /**
     * Measures the size of this layer.
     */
    abstract fun measure()

    /**
     * Draws this layer to a [Canvas].
     *
     * @param canvas The target canvas.
     * @param tempBitmap A bitmap that may be used to perform utility actions (such as pixel sampling).
     * @param canvasWidth The width of the canvas, and the [Bitmap] [tempBitmap].
     * @param canvasHeight The height of the canvas, and the [Bitmap] [tempBitmap].
     * @param width The width that this image should occupy.
     * @param height The height that this image should occupy.
     * @param drawer The bitmap drawer.
     */
    abstract fun draw(
        canvas: Canvas,
        tempBitmap: Bitmap,
        canvasWidth: Int,
        canvasHeight: Int,
        width: Int,
        height: Int,
        drawer: BitmapDrawer,
    )

    /**
     * The caches are thread-local, so draws on different threads never share a Matrix or point
     * buffer, and sampling allocates nothing per call.
     */
    protected companion object {
        private val matrixCache = object : ThreadLocal<Matrix>() {
            override fun initialValue(): Matrix {
                return Matrix()
            }
        }
        private val pointCache = object : ThreadLocal<FloatArray>() {
            override fun initialValue(): FloatArray {
                return FloatArray(2)
            }
        }

        /**
         * Sample a pixel on the given [tempBitmap], accounting for the current transformation matrix
         * on the given [canvas] (for example, because of scaling).
         *
         * @param tempBitmap The [Bitmap].
         * @param canvas The [Canvas]. It should be constructed with the same [Bitmap].
         * @param x The x coordinate of the pixel.
         * @param y The y coordinate of the pixel.
         * @return The pixel.
         */
        @ColorInt
        internal fun sampleBitmapPixel(tempBitmap: Bitmap, canvas: Canvas, x: Float, y: Float): Int {
            val matrix = matrixCache.get()!!.apply {
                // Reset to identity before reading the canvas matrix into it.
                reset()
            }
            // Copies the canvas's current transform into matrix.
            canvas.getMatrix(matrix)

            val mappedPoint = pointCache.get()!!
            mappedPoint[0] = x
            mappedPoint[1] = y
            // Maps the point from canvas coordinates into bitmap pixels. For example, under a 2x
            // scale, (10, 5) becomes (20, 10).
            matrix.mapPoints(mappedPoint)

            // Coordinates are truncated to Int. getPixel throws if the mapped point falls outside
            // the bitmap.
            return tempBitmap.getPixel(mappedPoint[0].toInt(), mappedPoint[1].toInt())
        }
    }
}
