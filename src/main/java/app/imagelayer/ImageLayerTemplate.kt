package app.imagelayer

import android.content.Context
import crash.CrashReporter
import app.layout.Layout2
import logging.Logger
import com.cytadex.core.common.util.ColorUtils
import com.cytadex.core.common.util.format2
import com.cytadex.core.image.mvf.image.ColorAdjustment
import com.cytadex.core.model.image.PersistentImageRef
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.core.model.image.RemoteLocalImageRef

/**
 * This class represents a template for an image layer.
 *
 * @param layout The layout.
 * @param imageId The image id or a pattern that must be resolved to the image id.
 * @param imageParamsRange A range of indices, first + last that specifies the range of external parameters to pass into the image resolution.
 * @param colorText The image color, as a text expression.
 * @param colorAdjustment How to adjust the image color to the background.
 * @param scaleText The image scale as a string.
 */
class ImageLayerTemplate(
    private val layout: Layout2,
    private val imageId: String,
    private val imageParamsRange: String?,
    private val colorText: String?,
    private val colorAdjustment: ColorAdjustment,
    private val scaleText: String,
) : LayerTemplate<ImageLayerResolver, ImageLayer> {

    override fun resolve(context: Context, params: Array<String>): ImageLayerResolver? {
        // Parse the image parameters as needed
        val imageParams =
            imageParamsRange?.let {
                // The range is 1-based and inclusive. With 5 params, "2-4" yields params[1..3],
                // and "2" alone runs through params[4].
                val splitString = it.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                // The trim removes spaces and control characters, meaning anything up to ' '.
                val firstIndex = splitString[0].trim { c -> c <= ' ' }.toInt() - 1
                val lastIndex =
                    if (splitString.size == 1) params.size else splitString[1].trim { c -> c <= ' ' }.toInt()
                Array(lastIndex - 1 - firstIndex + 1) { "" }.apply {
                    // copyInto throws if the range reaches past the end of params.
                    params.copyInto(this, startIndex = firstIndex, endIndex = firstIndex + size)
                }
            }

        // Dispatch the image parameters, if needed
        val imageIdStr = format2(imageId, *params)

        // Try to decode
        // Effectively, this means that imageIds of "0" are ignored
        if ("0" == imageIdStr) {
            Logger.debug("ImageLayerTemplate", "Ignoring empty image layer")
            return null
        }
        // A non-numeric id throws NumberFormatException, which is not caught here.
        val imageIdInt = imageIdStr.toInt()
        val builder: PersistentImageRef? =
            when {
                imageIdInt == 0 -> null
                // A negative id builds a RemoteLocalImageRef, and a positive one builds a
                // RemoteImageRef.
                imageIdInt < 0 -> RemoteLocalImageRef(imageIdInt, null)
                else -> RemoteImageRef(imageIdInt.toString(), null)
            }

        val image =
            builder?.buildWithTags(imageParams)
                ?: run {
                    // An image that cannot be built is logged and reported, and the layer is
                    // skipped instead of failing the whole render.
                    Logger.warning("ImageLayerTemplate", "Image with id $imageIdStr could not be decoded")
                    CrashReporter.getInstance().log("Image with id $imageIdStr could not be decoded")
                    return null
                }

        // Parse the tint color
        val colorStr =
                if (colorText != null) {
                    format2(colorText, *params)
                } else {
                    null
                }
        // A null or empty formatted colour means no tint.
        val color = if (colorStr.isNullOrEmpty()) null else ColorUtils.parseColor(colorStr)

        // Scale follows the device font scale. For example, "1.5" at fontScale 1.3 gives 1.95.
        val scale = format2(scaleText, *params).toFloat() * context.resources.configuration.fontScale

        return ImageLayerResolver(layout, image, color, colorAdjustment, scale)
    }

    /**
     * equals and hashCode cover the same six fields, so equal templates always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLayerTemplate) return false

        return layout == other.layout &&
            imageId == other.imageId &&
            imageParamsRange == other.imageParamsRange &&
            colorText == other.colorText &&
            colorAdjustment == other.colorAdjustment &&
                scaleText == other.scaleText
    }

    override fun hashCode(): Int {
        var result = layout.hashCode()
        result = result * 31 + imageId.hashCode()
        result = result * 31 + (imageParamsRange?.hashCode() ?: 0)
        result = result * 31 + (colorText?.hashCode() ?: 0)
        result = result * 31 + colorAdjustment.hashCode()
        result = result * 31 + scaleText.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageLayerTemplate(layout=$layout, imageId=$imageId, imageExternalParamsRange=$imageParamsRange, colorText=$colorText, colorAdjustment=$colorAdjustment, scaleText=$scaleText)"
    }
}
