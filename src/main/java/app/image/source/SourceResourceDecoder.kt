/*
 * Glide decoder that passes an AnchoredDrawable through unchanged, only wrapping it in an
 * AnchoredDrawableResource.
 */
package app.image.source

import app.image.anchor.AnchoredDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource

class SourceResourceDecoder : ResourceDecoder<AnchoredDrawable, AnchoredDrawable> {

    /**
     * Accepts every source, whatever the options are.
     */
    override fun handles(source: AnchoredDrawable, options: Options): Boolean {
        return true
    }

    override fun decode(source: AnchoredDrawable, width: Int, height: Int, options: Options): Resource<AnchoredDrawable>? {
        // The requested width and height are ignored, so no scaling happens here.
        return source?.let { AnchoredDrawableResource(it) }
    }
}
