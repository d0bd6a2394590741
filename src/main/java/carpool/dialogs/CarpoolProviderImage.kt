package carpool.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.f_2
import app.res3.DrawableResourceIds
import app.ui.compose3.Image
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import s1.o1_2

/**
 * The image is decorative: a null content description keeps screen readers from announcing it.
 */
internal fun CarpoolProviderImage(provider: CarpoolProvider): @Composable PreferenceActionButton.(PaddingValues) -> Unit = {
    Image(
        image = when (provider) {
            // Only Waze and BlaBla have their own artwork; every other provider, including later
            // additions, falls back to the generic carpool image.
            CarpoolProvider.WAZE -> ResourceImage(DrawableResourceIds.img_waze_carpool, null)
            CarpoolProvider.BLABLA -> ResourceImage(DrawableResourceIds.img_blabla_carpool, null)
            else -> ResourceImage(DrawableResourceIds.img_other_carpool, null)
        },
        modifier = o1_2.c(Modifier, 1f),
        contentScale = f_2.a_2.b,
        contentDescription = null,
    )
}
