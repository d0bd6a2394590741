/*
 * Shows the dockless origin as one caption, in medium emphasis over the theme's on-surface color.
 * When origin is null the composable emits nothing, so the caller's modifier is not applied
 * either.
 */
package app.tripplan.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.model.DocklessMetadata
import app.theme.LocalCytadexTypography
import app.theme.LocalCytadexColors
import app.theme.emphasisMediumColor
import app.theme.onSurfaceColor

@Composable
internal fun HeadlineRow(metaData: DocklessMetadata, modifier: Modifier) {
    metaData.origin?.let { origin ->
        val color = emphasisMediumColor(LocalCytadexColors.current.onSurfaceColor)
        Text(text = origin, modifier = modifier, color = color, style = LocalCytadexTypography.current.captionStyle)
    }
}
