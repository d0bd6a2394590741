package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import buttons.SecondaryButton
import dialogs.AlertDialogScope
import layout.ContentPadding
import layout.fillMaxWidth

/**
 * Dismiss-side button of the dialog. It holds only analytics and onDismiss.
 */
class ConfirmDialogContent(
    val analytics: AnalyticsEventListener,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(
        dialog: AlertDialogScope,
        padding: ContentPadding
    ) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        // Rebuilt only when analytics or onDismiss changes, so the button keeps a stable click
        // handler across recompositions.
        val onClick = remember(analytics, onDismiss) {
            androidx.compose.runtime.j2_2(6, analytics, onDismiss)
        }
        SecondaryButton(
            onClick,
            modifier,
            content = TripPlanOptionsLambdas2.environmentContentLambda
        )
    }
}
