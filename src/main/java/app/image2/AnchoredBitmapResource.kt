package app.image2

import android.graphics.Bitmap
import app.image.anchor.AnchoredBitmap
import com.bumptech.glide.load.engine.Initializable
import com.bumptech.glide.load.engine.Resource
import com.cytadex.core.model.image.Anchor

/**
 * A decoded bitmap with the anchor of its source; releasing it releases the bitmap's resource.
 */
class AnchoredBitmapResource(private val resource: Resource<Bitmap>, anchor: Anchor?) : Resource<AnchoredBitmap>, Initializable {

    private val anchoredBitmap = AnchoredBitmap(resource.get(), anchor)

    override fun getResourceClass(): Class<AnchoredBitmap> = AnchoredBitmap::class.java

    override fun get(): AnchoredBitmap = anchoredBitmap

    /**
     * The bitmap's bytes, and 8 more for an anchor, as the other anchored resources count it.
     */
    override fun getSize(): Int = resource.size + (if (anchoredBitmap.anchor != null) 8 else 0)

    override fun recycle() {
        resource.recycle()
    }

    override fun initialize() {
        (resource as? Initializable)?.initialize()
    }
}
