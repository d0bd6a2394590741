package app.image2

import android.graphics.Bitmap
import app.image.anchor.AnchoredBitmap
import app.image.anchor.AnchoredData
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource

/**
 * AnchoredBitmapDecoder decodes [app.image.anchor.AnchoredData] objects.
 * It delegates the actual decoding of the underlying data to [bitmapDecoder]
 * and wraps the decoded bitmap together with the anchor set on the anchored data.
 */
class AnchoredBitmapDecoder<D : Any, AD : AnchoredData<D>>(
    private val bitmapDecoder: ResourceDecoder<D, Bitmap>
) : ResourceDecoder<AD, AnchoredBitmap> {

    /**
     * A null from the inner decoder is returned as null. Otherwise the bitmap is wrapped with this
     * source's anchor.
     */
    override fun decode(source: AD, width: Int, height: Int, options: Options): Resource<AnchoredBitmap>? =
        bitmapDecoder.decode(source.data, width, height, options)?.let { AnchoredBitmapResource(it, source.anchor) }

    /**
     * This always returns true, whatever the source or options.
     */
    override fun handles(source: AD, options: Options): Boolean = true
}
