/*
 * Carries a button's shape, border, padding, minimum size and icon settings as AboutScreenStyle
 * values, normally filled by AppButtonDefaults.createParams.
 */
package about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonElevation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

class AppButtonParams(
    override val shape: Shape,
    override val border: BorderStroke?,
    override val contentPadding: PaddingValues,
    override val minWidth: Float,
    override val minHeight: Float,
    override val iconSize: Float,
    override val iconSpacing: Float,
    override val icon: TextStyle?,
) : AboutScreenStyle {

    /**
     * Always null, with no backing field, so this style never supplies a button elevation.
     */
    override val elevation: ButtonElevation?
        get() = null
}
