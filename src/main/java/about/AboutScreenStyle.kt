package about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * Style values a button reads: its shape, border, padding, minimum size, icon size and spacing,
 * label style and elevation. AppButtonParams is the implementation that AppButtonDefaults builds.
 */
public interface AboutScreenStyle {
    public val shape: Shape

    public val border: BorderStroke?

    public val contentPadding: PaddingValues

    public val minWidth: Float

    public val minHeight: Float

    public val iconSize: Float

    public val iconSpacing: Float

    public val icon: TextStyle?

    public val elevation: ButtonElevation?
}

/** Row content of a CytadexButton that hands the button's style to the styled content. */
internal fun buttonContent(
    content: @Composable RowScope.(AboutScreenStyle) -> Unit,
    style: AboutScreenStyle,
): @Composable RowScope.() -> Unit = { content(style) }
