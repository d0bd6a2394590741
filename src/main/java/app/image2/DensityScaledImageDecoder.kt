package app.image2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.target.Target
import com.cytadex.core.model.image.ImageData
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import image.IntegerResources
import java.io.ByteArrayInputStream

/**
 * DensityScaledImageDecoder decodes built-in images with a [Downsampler].
 * When the original size is requested, the image size is scaled by the ratio between the device density
 * and the screen density bucket, as if the bitmap was loaded from drawable resources.
 */
class DensityScaledImageDecoder(resources: Resources, private val downsampler: Downsampler) : ResourceDecoder<ImageData, Bitmap> {

    /**
     * For example, densityDpi 480 with a bucket of 320 gives 1.5.
     */
    private val density: Float = resources.displayMetrics.densityDpi / resources.getInteger(IntegerResources.screen_density_bucket).toFloat()

    override fun decode(source: ImageData, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        val data = source.data

        val requestedWidth: Int
        val requestedHeight: Int
        // Each dimension is handled separately. An explicit size is kept, and only SIZE_ORIGINAL
        // is replaced by the scaled bound.
        if (width == Target.SIZE_ORIGINAL || height == Target.SIZE_ORIGINAL) {
            // Only outWidth and outHeight are filled here, because no pixels are decoded.
            val optionsForBounds = BOUNDS_OPTIONS.get()!!
            BitmapFactory.decodeByteArray(data, 0, data.size, optionsForBounds)
            // For example, a 100×40 image at a density of 1.5 requests 150×60.
            requestedWidth = if (width == Target.SIZE_ORIGINAL) Math.round(optionsForBounds.outWidth * density) else width
            requestedHeight = if (height == Target.SIZE_ORIGINAL) Math.round(optionsForBounds.outHeight * density) else height
        } else {
            requestedWidth = width
            requestedHeight = height
        }

        val inputStream = ByteArrayInputStream(data)
        return downsampler.decode(inputStream, requestedWidth, requestedHeight, options, Downsampler.EMPTY_CALLBACKS)
    }

    /**
     * Only built-in images are accepted.
     */
    override fun handles(source: ImageData, options: Options): Boolean = source.format == ImageData.Format.BUILT_IN

    companion object {

        /**
         * Prepare an instance of [BitmapFactory.Options] for decoding bitmap bounds.
         */
        private val BOUNDS_OPTIONS: ThreadLocal<BitmapFactory.Options> = object : ThreadLocal<BitmapFactory.Options>() {

            override fun initialValue(): BitmapFactory.Options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        }
    }
}
