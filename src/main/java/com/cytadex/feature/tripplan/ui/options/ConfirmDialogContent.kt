package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.PreferenceActionButton
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.R

/**
 * Dismiss-side button of the dialog. It holds only analytics and onDismiss.
 */
@Composable
fun PreferenceActionButton.ConfirmDialogContent(
    analytics: AnalyticsEventListener,
    onDismiss: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth(1.0f)
    // Rebuilt only when analytics or onDismiss changes, so the button keeps a stable click
    // handler across recompositions. The dialog action is logged, as the confirm button logs its
    // own, then the dialog closes.
    val onClick = remember(analytics, onDismiss) {
        {
            analytics.onEvent(
                AnalyticsEvent.Builder(AnalyticsEventKey.EDIT_TIME_DIALOG)
                    .put(AnalyticsAttributeKey.DIALOG_ACTION_TYPE, "dialog_negative_btn")
                    .build()
            )
            onDismiss()
        }
    }
    PreferenceButtonWithContent(onClick, modifier) {
        Text(stringResource(R.string.cancel))
    }
}
