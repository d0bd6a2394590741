package app.widgets

import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.LocalCytadexColors
import app.theme.LocalCytadexTypography
import theme.chipContainerColor
import theme.chipContentColor
import theme.chipLabel

/**
 * The label is wrapped in labelStyle before it reaches the chip, and the caller's modifier gets
 * ButtonSizes.MinHeight as its minimum height.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelStyle: TextStyle = LocalCytadexTypography.current.chipLabel,
    icon: (@Composable () -> Unit)? = null,
    shape: Shape = SuggestionChipDefaults.shape,
    // Built once from the color scheme defaults and cached on the app colors.
    colors: ChipColors = LocalCytadexColors.current.let { appColors ->
        appColors.suggestionChipColors ?: run {
            // The scheme defaults are built once and cached by the library, so later calls reuse
            // them without resolving the tokens again.
            val defaults = SuggestionChipDefaults.elevatedSuggestionChipColors()
            // Color.Unspecified here means no override, so the scheme default is kept for that
            // slot.
            val containerColor = appColors.chipContainerColor
            val iconColor = chipContentColor(appColors)
            // Only the first and third slots take app overrides; the other six always come from
            // defaults. The result stays cached on the app colors, so later changes to these
            // app colors are not seen while it is set.
            ChipColors(
                if (containerColor == Color.Unspecified) defaults.containerColor else containerColor,
                defaults.labelColor,
                if (iconColor != Color.Unspecified) iconColor else defaults.leadingIconContentColor,
                defaults.trailingIconContentColor,
                defaults.disabledContainerColor,
                defaults.disabledLabelColor,
                defaults.disabledLeadingIconContentColor,
                defaults.disabledTrailingIconContentColor,
            ).also { appColors.suggestionChipColors = it }
        }
    },
    elevation: ChipElevation = SuggestionChipDefaults.suggestionChipElevation(),
) = SuggestionChip(
    onClick,
    { ProvideTextStyle(labelStyle, label) },
    modifier.defaultMinSize(minHeight = ButtonSizes.MinHeight.dp),
    enabled,
    icon,
    shape,
    colors,
    elevation,
    null,
)
