/*
 * Serves as the receiver handed to AlertDialog slots. Its one function passes the click handler,
 * modifier, colours and content to StyledTextButton, and its colours default to
 * TextButtonColors.getCachedColors().
 */
package app.ui.tags

import about.AppButtonColors
import about.StyledTextButton
import about.TextButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ClickableWrapper {
    @Composable
    fun ClickableWrapper(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        colors: AppButtonColors = TextButtonColors.getCachedColors(),
        content: @Composable () -> Unit,
    ) {
        StyledTextButton(
            onClick = onClick,
            modifier = modifier,
            colors = colors,
            content = { content() }
        )
    }
}
