package about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An outlined button drawn with a style's shape, padding, minimum size and elevation, and with
 * colors whose border follows the enabled state. The content receives the style.
 */
@Composable
fun StyledOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: AboutScreenStyle = AppButtonDefaults.createParams(),
    colors: AppButtonColors = OutlinedButtonColors.colors(),
    content: @Composable RowScope.(AboutScreenStyle) -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(style.minWidth.dp, style.minHeight.dp),
        enabled = enabled,
        shape = style.shape,
        colors = colors.materialColors,
        elevation = style.elevation,
        border = style.border ?: BorderStroke(
            AppButtonDefaults.borderWidth.dp,
            if (enabled) colors.borderStrokeColor else colors.disabledBorderStrokeColor,
        ),
        contentPadding = style.contentPadding,
        content = buttonContent(content, style),
    )
}

/**
 * A filled button drawn with a style's shape, padding, minimum size and elevation, in the colors'
 * container and content colors. The content receives the style.
 */
@Composable
fun StyledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: AboutScreenStyle = AppButtonDefaults.createParams(),
    colors: AppButtonColors = FilledButtonColors.colors(),
    content: @Composable RowScope.(AboutScreenStyle) -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(style.minWidth.dp, style.minHeight.dp),
        enabled = enabled,
        shape = style.shape,
        colors = colors.materialColors,
        elevation = style.elevation,
        border = style.border,
        contentPadding = style.contentPadding,
        content = buttonContent(content, style),
    )
}

/**
 * A text button drawn with a style's shape, padding and minimum size, in the colors' content
 * color. The content receives the style.
 */
@Composable
fun StyledTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: AboutScreenStyle = AppButtonDefaults.createParams(),
    colors: AppButtonColors = TextButtonColors.getCachedColors(),
    content: @Composable RowScope.(AboutScreenStyle) -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(style.minWidth.dp, style.minHeight.dp),
        enabled = enabled,
        shape = style.shape,
        colors = colors.materialColors,
        contentPadding = style.contentPadding,
        content = buttonContent(content, style),
    )
}

/** An icon button; action runs on a click while enabled. */
@Composable
fun StyledIconButton(
    action: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = action, modifier = modifier, enabled = enabled, content = content)
}
