package about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.text.TextStyle
import styling.ButtonBorder

/**
 * Style values a button reads. Border, textStyle and cornerRadius are nullable, so implementations
 * may leave them unset.
 */
public interface AboutScreenStyle {
    public abstract val spacing: PaddingValues

    public abstract val elevation: Float

    public abstract val border: ButtonBorder?

    public abstract val textStyle: TextStyle?

    public abstract val minWidth: Float

    public abstract val minHeight: Float

    public abstract val cornerRadius: y_2?

    public abstract val horizontalMargin: Float

    public abstract val shape: e1_2
}

/** Row content of a CytadexButton that hands the button's style to the styled content. */
internal fun buttonContent(
    content: @Composable RowScope.(AboutScreenStyle) -> Unit,
    style: AboutScreenStyle,
): @Composable RowScope.() -> Unit = { content(style) }
