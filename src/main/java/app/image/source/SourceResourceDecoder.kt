package app.image.source

import app.image.anchor.AnchoredDrawable
import decoder.DecodeOptions
import decoder.ResourceDecoder
import resource.Resource

class SourceResourceDecoder : ResourceDecoder<AnchoredDrawable, AnchoredDrawable> {

    override fun handles(source: AnchoredDrawable, options: DecodeOptions): Boolean {
        // Accepts every source, whatever the options.
        return true
    }

    override fun decode(source: AnchoredDrawable, width: Int, height: Int, options: DecodeOptions): Resource<AnchoredDrawable>? {
        // Wraps the drawable as is; width and height are ignored.
        return source?.let { AnchoredDrawableResource(it) }
    }
}
