/*
 * Builds the dialog header slot: a full-width image of the provider's carpool artwork, scaled with
 * ContentScale.Fit so the whole image shows within its bounds.
 */
package carpool.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale
import app.res3.DrawableResourceIds
import app.ui.compose.ImageContent
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

internal fun CarpoolProviderImage(provider: CarpoolProvider): @Composable PreferenceActionButton.(PaddingValues) -> Unit = {
    ImageContent(
        logoImageContent = when (provider) {
            // Only WAZE and BLABLA have their own artwork. Every other provider shares the generic
            // image, and no image is given a content description.
            CarpoolProvider.WAZE -> ResourceImage(DrawableResourceIds.img_waze_carpool, null)
            CarpoolProvider.BLABLA -> ResourceImage(DrawableResourceIds.img_blabla_carpool, null)
            else -> ResourceImage(DrawableResourceIds.img_other_carpool, null)
        },
        modifier = Modifier.fillMaxWidth(1f),
        contentScale = ContentScale.Fit,
    )
}
