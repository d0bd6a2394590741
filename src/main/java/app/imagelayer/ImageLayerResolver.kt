package app.imagelayer

import android.content.Context
import androidx.annotation.ColorInt
import app.image.loadImage
import app.layout.Layout2
import logging.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.Target
import com.cytadex.core.image.BadMvfException
import com.cytadex.core.image.mvf.image.ColorAdjustment
import com.cytadex.core.model.image.PersistentImage
import java.util.concurrent.TimeUnit

/**
 * This class represents a [LayerProvider] for an image.
 *
 * @param layout The image layout.
 * @param image The image to render.
 * @param tintColor If non-null, tint the image with the given color.
 */
class ImageLayerResolver internal constructor(
    private val layout: Layout2,
    private val image: PersistentImage,
    @ColorInt private val tintColor: Int?,
    private val colorAdjustment: ColorAdjustment,
    private val scale: Float,
) : LayerProvider<ImageLayer> {

    /**
     * Blocks the calling thread for up to 20 seconds while the image loads.
     */
    override fun resolve(context: Context): ImageLayer {
        val helper = ImageTintHelper(context, image)
        try {
            // The request is kept in tintCache so the renderer can pass it back to Glide after
            // drawing.
            helper.tintCache = Glide.with(context).asDrawable().loadImage(image)
                .priority(Priority.IMMEDIATE)
                .D()
                .g()
                .Q(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

            helper.tintedDrawable = helper.tintCache?.get(20, TimeUnit.SECONDS)?.let { drawable ->
                // Glide may return a shared instance, so work on a mutable copy.
                drawable.constantState?.newDrawable()?.mutate() ?: drawable
            }
        } catch (e: Exception) {
            // Any failure, including a timeout or an interruption, is logged and treated as
            // unresolved instead of being propagated.
            Logger.error("ImageLayerRenderer", e, "Image ${helper.image} resolving was interrupted")
            helper.tintedDrawable = null
        }
        val tintedDrawable = helper.tintedDrawable
        if (tintedDrawable == null) {
            // Failure throws, so this never returns null even though LayerProvider allows it.
            Glide.with(context).clear(helper.tintCache)
            helper.tintCache = null
            throw BadMvfException("Unable to resolve image: $image")
        }
        return ImageLayerRenderer(layout, helper, tintColor, colorAdjustment, scale)
    }
}
