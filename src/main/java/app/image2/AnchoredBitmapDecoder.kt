package app.image2

import android.graphics.Bitmap
import app.image.anchor.AnchoredData
import ea.e_2
import ea.f_2
import ga.l_2

/**
 * AnchoredBitmapDecoder decodes [app.image.anchor.AnchoredData] objects.
 * It delegates the actual decoding of the underlying data to [bitmapDecoder]
 * and wraps the decoded bitmap together with the anchor set on the anchored data.
 */
class AnchoredBitmapDecoder<D : Any, AD : AnchoredData<D>>(
    private val bitmapDecoder: f_2<D, Bitmap>
) : f_2<AD, Bitmap> {

    /**
     * A null from the inner decoder is returned as null. Otherwise the bitmap is wrapped with this
     * source's anchor.
     */
    override fun a(source: AD, width: Int, height: Int, options: e_2): l_2<Bitmap>? =
        bitmapDecoder.a(source.data, width, height, options)?.let { AnchoredBitmapResource(it, source.anchor) }

    /**
     * This always returns true, whatever the source or options.
     */
    override fun b(source: AD, options: e_2): Boolean = true
}
