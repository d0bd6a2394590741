/*
 * Shows a filled info icon inside a StyledIconButton with default icon sizes, passing the click
 * handler and modifier through unchanged.
 */
package app.compose.ui2

import about.ButtonSizes
import about.StyledIconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClickableIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    StyledIconButton(
        onClick = onClick,
        modifier = modifier,
        sizeParams = ButtonSizes.defaultIconParams(),
    ) {
        // No content description is given, so the icon has no spoken label of its own.
        Icon(Icons.Filled.Info, contentDescription = null)
    }
}
