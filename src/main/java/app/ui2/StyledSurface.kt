/*
 * Draws a Material3 Badge with the given container and content colors, passing the modifier and
 * optional row content straight through.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun StyledSurface(
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color,
    content: (@Composable RowScope.() -> Unit)?,
) {
    Badge(modifier, containerColor, contentColor, content = content)
}
