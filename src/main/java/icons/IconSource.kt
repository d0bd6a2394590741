package icons

import androidx.annotation.DrawableRes
import com.cytadex.core.model.color.ColorRef
import com.cytadex.core.model.image.Image

/** Where an item's icon comes from: a bundled drawable tinted with a theme colour, or an image. */
sealed interface IconSource {
    data class Drawable(@DrawableRes val resId: Int, val tint: ColorRef) : IconSource

    data class FromImage(val image: Image) : IconSource
}
