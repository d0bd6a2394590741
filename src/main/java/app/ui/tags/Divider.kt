/*
 * Draws 1dp lines in the theme's divider colour: Divider wraps HorizontalDivider and ThinDivider
 * wraps VerticalDivider, each passing modifier, thickness and colour by position.
 */
package app.ui.tags

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalCytadexColors

/**
 * The default colour is looked up at each call site from LocalCytadexColors.current.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = LocalCytadexColors.current.divider,
) {
    HorizontalDivider(
        modifier,
        thickness,
        color,
    )
}

/**
 * ThinDivider draws a vertical line, and unlike Divider its modifier has no default, so every
 * caller must supply one.
 */
@Composable
fun ThinDivider(
    modifier: Modifier,
    thickness: Dp = 1.dp,
    color: Color = LocalCytadexColors.current.divider,
) {
    VerticalDivider(
        modifier,
        thickness,
        color,
    )
}
