package app.ui.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog built from up to five slots. Each slot is called on [PreferenceActionButton]
 * with the padding it should apply.
 */
object DialogComposables {
    /**
     * actionsSlot and footerSlot have no default, so every caller must pass them, possibly as
     * null.
     */
    @Composable
    fun Dialog(
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = DialogPaddings.dialogPadding,
        properties: DialogProperties = DialogProperties(),
        headerContent: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)? = null,
        bodySlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)? = null,
        actionsSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
        footerSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
        trailingSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)? = null
    ) {
        // onDismissRequest and properties configure the dialog window; modifier and contentPadding
        // reach only the content.
        ContentDialogs.ContentDialog(
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            // With the default dialogPadding, the header slot receives sectionPadding rather than
            // bottomPadding.
            DialogContent(
                contentPadding = contentPadding,
                modifier = modifier,
                headerContent = headerContent,
                bodySlot = bodySlot,
                actionsSlot = actionsSlot,
                footerSlot = footerSlot,
                trailingSlot = trailingSlot
            )
        }
    }
    
    // Wraps a slot so that it is called with the default section padding; null stays null
    fun wrapComposable(slot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?): (@Composable () -> Unit)? =
        slot?.let { { it(PreferenceActionButton, DialogPaddings.sectionPadding) } }
}
