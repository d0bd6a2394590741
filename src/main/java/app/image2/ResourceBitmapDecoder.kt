/*
 * Adapts a decoder from ImageData to Bitmap so it yields AnchoredBitmap. The wrapped decoder
 * decides what is handled and does the decoding.
 */
package app.image2

import android.graphics.Bitmap
import app.image.anchor.AnchoredBitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.cytadex.core.model.image.ImageData

/**
 * Decodes image data through [bitmapDecoder] and pairs the bitmap with the data's anchor.
 */
class ResourceBitmapDecoder(private val bitmapDecoder: ResourceDecoder<ImageData, Bitmap>) : ResourceDecoder<ImageData, AnchoredBitmap> {

    override fun handles(source: ImageData, options: Options): Boolean = bitmapDecoder.handles(source, options)

    /**
     * A null from the wrapped decoder passes through as null; only a decoded bitmap is wrapped.
     */
    override fun decode(source: ImageData, width: Int, height: Int, options: Options): Resource<AnchoredBitmap>? =
        bitmapDecoder.decode(source, width, height, options)?.let { AnchoredBitmapResource(it, source.anchor) }
}
