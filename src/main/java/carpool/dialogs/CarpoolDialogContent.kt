/*
 * Builds the dialog's footer slot: a padded outlined button labelled by CarpoolDialogButton, whose
 * click runs an OpenAppClickAction.
 */
package carpool.dialogs

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.AnalyticsEventListener
import about.StyledOutlinedButton
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.data.tripplan.model.leg.CarpoolProvider

internal fun CarpoolDialogContent(
    uri: Uri?,
    provider: CarpoolProvider,
    onActionClick: () -> Unit,
    analytics: AnalyticsEventListener
): @Composable PreferenceActionButton.(PaddingValues) -> Unit = { paddingValues ->
    val onCtaClick = remember(analytics, provider, uri, onActionClick) {
        // The remember call is keyed on all four inputs, so a new action is built only when one of
        // them changes; otherwise recomposition reuses the same click handler.
        OpenAppClickAction(uri, provider, onActionClick, analytics)
    }
    StyledOutlinedButton(
        onClick = onCtaClick,
        modifier = Modifier
            .padding(paddingValues),
    ) {
        CarpoolDialogButton(provider)
    }
}
