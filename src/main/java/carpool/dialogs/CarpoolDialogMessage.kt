/*
 * Builds body slots for popups. One is a centered carpool message chosen by provider, the other a
 * taxi message that shows the config's title.
 */
package carpool.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.res3.StringIds
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

internal fun CarpoolDialogMessage(provider: CarpoolProvider): @Composable PreferenceActionButton.(PaddingValues) -> Unit = { paddingValues ->
    Text(
        text = when (provider) {
            // WAZE gets its own fixed message. Any other provider gets the shared message, with
            // its localized name from providerName filled in.
            CarpoolProvider.WAZE -> stringResource(StringIds.carpool_waze_dialog_message)
            else -> stringResource(StringIds.carpool_goto_provider_dialog_message, provider.providerName())
        },
        modifier = Modifier.padding(paddingValues),
        textAlign = TextAlign.Center,
    )
}

/**
 * Unlike the carpool message, this title is not centered and is shown as given, with no string
 * resource lookup.
 */
internal fun TaxiPopupMessage(config: TaxiPopupConfig): @Composable PreferenceActionButton.(PaddingValues) -> Unit = { padding ->
    Text(
        text = config.title,
        modifier = Modifier.padding(padding),
    )
}
