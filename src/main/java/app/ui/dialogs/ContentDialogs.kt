/*
 * Wraps Material 3's BasicAlertDialog so callers pass only a dismiss callback, window properties
 * and a composable body; DialogComposables.Dialog renders its slot layout through it.
 */
package app.ui.dialogs

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog without buttons of its own.
 */
object ContentDialogs {
    /**
     * Shows [content] in a basic alert dialog.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ContentDialog(
        onDismissRequest: () -> Unit,
        properties: DialogProperties = DialogProperties(),
        content: @Composable () -> Unit
    ) {
        // BasicAlertDialog adds no buttons or surface, so content must draw everything shown; back
        // press or outside taps call onDismissRequest unless properties disable them.
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = { content() }
        )
    }
}
