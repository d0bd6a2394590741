/*
 * Maps each carpool provider to its localized display name through a string resource. Because the
 * function is composable, it can only be called during composition.
 */
package carpool.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res3.StringIds
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

@Composable
fun CarpoolProvider.providerName(): String {
    // The when has no else branch, so it must stay exhaustive: a new CarpoolProvider value stops
    // this from compiling until it is given a name.
    return when (this) {
        CarpoolProvider.CYTADEX -> stringResource(StringIds.cytadex_carpool_name)
        CarpoolProvider.WAZE -> stringResource(StringIds.waze_carpool_name)
        CarpoolProvider.KLAXIT -> stringResource(StringIds.idfm_klaxit_carpool_name)
        CarpoolProvider.KAROS -> stringResource(StringIds.idfm_karos_carpool_name)
        CarpoolProvider.BLABLALINES -> stringResource(StringIds.blablalines_name)
        CarpoolProvider.BLABLA -> stringResource(StringIds.blablacardaily_name)
        CarpoolProvider.MOBICOOP -> stringResource(StringIds.mobicoop_carpool_name)
        CarpoolProvider.CILIGO -> stringResource(StringIds.ciligo_carpool_name)
        CarpoolProvider.PADAM -> stringResource(StringIds.padam_carpool_name)
    }
}
