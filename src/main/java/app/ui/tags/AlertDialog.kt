/*
 * Stacks up to five optional slots (icon, title, text, confirm button, dismiss button) top to
 * bottom in a full-width column padded by contentPadding, and skips every null slot. Each slot
 * lambda runs with the ClickableWrapper object as its receiver, so it can build text buttons
 * through it. Title and text are drawn inside ContentStyleProvider scopes that set their colour
 * and type style.
 */
package app.ui.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.emphasisHighColor
import app.theme.LocalCytadexTypography

@Composable
fun AlertDialog(
    modifier: Modifier,
    contentPadding: PaddingValues = ContentPaddingDefaults.contentPadding,
    icon: (@Composable ClickableWrapper.() -> Unit)?,
    title: (@Composable ClickableWrapper.() -> Unit)?,
    text: (@Composable ClickableWrapper.() -> Unit)? = null,
    confirmButton: (@Composable ClickableWrapper.() -> Unit)? = null,
    dismissButton: (@Composable ClickableWrapper.() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (icon != null) {
            icon(ClickableWrapper)
        }
        // The 24dp gap appears only when title or text sits below the icon. An icon followed
        // directly by buttons gets its 24dp gap from the button block instead.
        if (icon != null && (title != null || text != null)) {
            Spacer(modifier = Modifier.height(24.dp))
        }
        if (title != null) {
            ContentStyleProvider.ProvideContentStyle(
                contentColor = MaterialTheme.colorScheme.onSurface,
                textStyle = LocalCytadexTypography.current.bodyStrongStyle,
            ) {
                title(ClickableWrapper)
            }
        }
        if (title != null && text != null) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        if (text != null) {
            ContentStyleProvider.ProvideContentStyle(
                contentColor = emphasisHighColor(MaterialTheme.colorScheme.onSurface),
                textStyle = LocalCytadexTypography.current.bodySmallStyle,
            ) {
                text(ClickableWrapper)
            }
        }
        // The outer check keeps a dialog with no buttons free of a trailing gap, and the inner
        // check keeps a buttons-only dialog from starting with a blank 24dp. For example, a title
        // plus a dismiss button gives title, 24dp, dismiss.
        if (confirmButton != null || dismissButton != null) {
            if (icon != null || title != null || text != null) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        if (confirmButton != null) {
            confirmButton(ClickableWrapper)
        }
        if (dismissButton != null) {
            // The 8dp gap separates the two buttons only when both are present.
            if (confirmButton != null) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            dismissButton(ClickableWrapper)
        }
    }
}
