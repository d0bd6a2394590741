package app.widgets

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * A filter chip with the label passed through with no text style. The app's theme gives the chip
 * no colours of its own (the container, content and selected container colours the earlier
 * form read are not in it), so every slot takes the filter chip's scheme default.
 */
@Composable
fun ToggleButton(
    checked: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation = FilterChipDefaults.filterChipElevation(),
) = FilterChip(
    checked,
    onClick,
    { label() },
    modifier.defaultMinSize(minHeight = FilterChipDefaults.Height),
    enabled,
    leadingIcon,
    trailingIcon,
    shape,
    colors,
    elevation,
    null,
)
