package app.ui.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.tags.AlertDialog

/**
 * Content of [DialogComposables.Dialog]: lays out the slots inside [AlertDialog].
 * The header slot gets [DialogPaddings.bottomPadding] when the dialog uses it and
 * [DialogPaddings.sectionPadding] otherwise; the other slots always get
 * [DialogPaddings.sectionPadding].
 */
@Composable
fun DialogContent(
    contentPadding: PaddingValues,
    modifier: Modifier,
    headerContent: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
    bodySlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
    actionsSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
    footerSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?,
    trailingSlot: (@Composable PreferenceActionButton.(PaddingValues) -> Unit)?
) {
    // Padding handed to the header slot
    val headerPadding = if (contentPadding == DialogPaddings.bottomPadding) {
        // A padding equal to bottomPadding is passed on to the header, giving it 22.dp bottom
        // padding only.
        DialogPaddings.bottomPadding
    } else {
        // Any other padding, including the default dialogPadding, gives the header 24.dp
        // horizontal and no vertical padding.
        DialogPaddings.sectionPadding
    }
    // Not built with wrapComposable, which always passes sectionPadding; a null header stays null.
    val wrappedHeader: (@Composable () -> Unit)? =
        headerContent?.let { { it(PreferenceActionButton, headerPadding) } }
    val wrappedBody = DialogComposables.wrapComposable(bodySlot)
    val wrappedActions = DialogComposables.wrapComposable(actionsSlot)
    val wrappedFooter = DialogComposables.wrapComposable(footerSlot)
    val wrappedTrailing = DialogComposables.wrapComposable(trailingSlot)
    
    // The five slots take AlertDialog's five places in order: icon, title, text, confirm and
    // dismiss; contentPadding is the dialog's padding.
    AlertDialog(
        modifier = modifier,
        contentPadding = contentPadding,
        icon = wrappedHeader?.let { slot -> { slot() } },
        title = wrappedBody?.let { slot -> { slot() } },
        text = wrappedActions?.let { slot -> { slot() } },
        confirmButton = wrappedFooter?.let { slot -> { slot() } },
        dismissButton = wrappedTrailing?.let { slot -> { slot() } }
    )
}
