/*
 * Wraps content in a Material 3 badged box whose badge shows a numeric count on a styled surface.
 * For a count of zero or below, no badge is drawn at all, and counts above maxCount are capped in
 * the label.
 */
package app.compose.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.StyledSurface
import androidx.compose.material3.Text
import app.theme.LocalCytadexColors
import app.theme.primaryColor

@Composable
fun BadgedCount(
    count: Int,
    modifier: Modifier = Modifier,
    maxCount: Int = 9,
    containerColor: Color = LocalCytadexColors.current.primaryColor,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable BoxScope.() -> Unit,
) {
    BadgedBox(
        badge = {
            if (count > 0) {
                // Counts above maxCount are shown as "maxCount+"
                val text = if (count > maxCount) {
                    "%d+".format(maxCount)
                } else {
                    "%d".format(count)
                }

                StyledSurface(Modifier, containerColor, contentColor) {
                    Text(text)
                }
            }
        },
        modifier = modifier,
        content = content,
    )
}
