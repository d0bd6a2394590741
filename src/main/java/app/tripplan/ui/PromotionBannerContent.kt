package app.tripplan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.Banner
import image.ImageSource as ImageModel
import imageui.ModelImage

/**
 * Its one caller (the results' no-grouping row) hands it the row's image, origin and destination,
 * so the two texts are those (they were named background colour and text).
 */
@Composable
fun PromotionBanner(
    onClick: () -> Unit,
    image: ImageModel,
    origin: String?,
    destination: String?
) {
    // Banner owns the click and the 12dp side inset, while the summary only draws the image and
    // the texts.
    Banner(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
        content = {
            PromotionBannerSummary(
                image = image,
                origin = origin,
                destination = destination
            )
        }
    )
}

/** The row's image, then its origin over its destination; a missing text is left out. */
@Composable
internal fun PromotionBannerSummary(image: ImageModel, origin: String?, destination: String?) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        ModelImage(image)
        Column(Modifier.padding(start = 12.dp)) {
            origin?.let { Text(it) }
            destination?.let { Text(it) }
        }
    }
}
