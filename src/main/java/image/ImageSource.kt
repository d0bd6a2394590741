package image

import androidx.annotation.DrawableRes

/** Where an image shown on a trip plan screen comes from. */
sealed interface ImageSource {

    /** A drawable resource of the app, optionally tinted with a colour. */
    data class Drawable(@DrawableRes val resId: Int, val tint: Int?) : ImageSource
}
