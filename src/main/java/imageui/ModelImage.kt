package imageui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.cytadex.core.model.image.ResourceImage
import image.ImageSource

/**
 * Shows an image of a trip plan screen: a drawable of the app, tinted when a tint is given, or a
 * badge image the app holds as a resource. A badge image that would have to be loaded shows
 * nothing.
 */
@Composable
fun ModelImage(source: ImageSource, modifier: Modifier = Modifier) {
    when (source) {
        is ImageSource.Drawable -> Image(
            painter = painterResource(source.resId),
            contentDescription = null,
            modifier = modifier,
            colorFilter = source.tint?.let { ColorFilter.tint(Color(it)) },
        )
        is ImageSource.ImageBadge -> (source.image as? ResourceImage)?.let {
            Image(painter = painterResource(it.resourceId), contentDescription = null, modifier = modifier)
        }
    }
}
