/*
 * Pairs a Bitmap with an optional anchor as AnchoredData; toString reports the bitmap's pixel
 * width and height.
 */
package app.image.anchor

import android.graphics.Bitmap
import com.cytadex.core.model.image.Anchor

class AnchoredBitmap(@JvmField val bitmap: Bitmap, override val anchor: Anchor?) : AnchoredData<Bitmap> {
    override val data: Bitmap
        get() = bitmap

    override fun toString() =
        "AnchoredBitmap{w=${bitmap.width}, h=${bitmap.height}, anchor=$anchor}"
}
