/*
 * Pairs a Drawable with an optional anchor as AnchoredData.
 */
package app.image.anchor

import android.graphics.drawable.Drawable
import com.cytadex.core.model.image.Anchor

class AnchoredDrawable(@JvmField val drawable: Drawable, override val anchor: Anchor?) : AnchoredData<Drawable> {
    override val data: Drawable
        get() = drawable

    /**
     * Intrinsic sizes are what the drawable itself reports and can be -1 when it has no such size.
     */
    override fun toString() =
        "AnchoredDrawable{i_w=${drawable.intrinsicWidth}, i_h=${drawable.intrinsicHeight}, anchor=$anchor}"
}
