package app.ui.tags

import about.StyledButtonColors
import about.StyledTextButton
import about.cachedColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This object is the receiver for every AlertDialog slot lambda, so its members are in scope
 * there.
 */
object ClickableWrapper {
    @Composable
    fun ClickableWrapper(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        colors: StyledButtonColors = cachedColors(),
        content: @Composable () -> Unit,
    ) {
        StyledTextButton(
            onClick = onClick,
            modifier = modifier,
            colors = colors,
            content = content
        )
    }
}
