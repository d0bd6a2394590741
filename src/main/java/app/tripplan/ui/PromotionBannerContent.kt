package app.tripplan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.Banner
import images.ImageModel

@Composable
fun PromotionBanner(
    onClick: () -> Unit,
    image: ImageModel,
    backgroundColor: String?,
    text: String?
) {
    // Banner owns the click and the 12dp side inset, while the summary only draws the image,
    // background and optional text.
    Banner(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
        content = {
            PromotionBannerSummary(
                image = image,
                backgroundColor = backgroundColor,
                text = text
            )
        }
    )
}
