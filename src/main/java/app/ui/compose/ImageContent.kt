package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.cytadex.core.model.image.Image as ImageModel
import com.cytadex.core.model.image.ResourceImage

/**
 * Draws an image of the app's image model. Only images held as resources are drawn; others draw
 * nothing.
 */
@Composable
fun ImageContent(
    logoImageContent: ImageModel,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    if (logoImageContent is ResourceImage) {
        Image(
            painter = painterResource(logoImageContent.resourceId),
            contentDescription = null,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}
