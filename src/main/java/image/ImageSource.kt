package image

import androidx.annotation.DrawableRes
import com.cytadex.core.model.image.Image

/** Where an image shown on a trip plan screen comes from. */
sealed interface ImageSource {

    /** A drawable resource of the app, optionally tinted with a colour. */
    data class Drawable(@DrawableRes val resId: Int, val tint: Int?) : ImageSource

    /** An image the server sends, shown as a badge. */
    data class ImageBadge(val image: Image) : ImageSource
}
