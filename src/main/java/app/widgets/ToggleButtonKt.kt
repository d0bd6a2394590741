package app.widgets

import androidx.compose.material3.b8_2
import androidx.compose.material3.l1_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.x7_2
import androidx.compose.material3.y7_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.e1_2
import c2.y_2
import s1.o1_2
import app.theme.emphasisCache as LocalAppColors
import theme.chipContentColor

/**
 * Uses the same two-level caching as Button, but with thirteen color slots, and the label is
 * passed through with no text style.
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
    shape: e1_2 = b8_2.a(y_2.b),
    // Built once from the color scheme defaults and cached on the app colors.
    colors: x7_2 = LocalAppColors.current.let { appColors ->
        appColors.selectableChipColors ?: run {
            // Any of these values left as Color.Unspecified makes the matching slot fall back to
            // the scheme default.
            val containerColor = LocalAppColors.current.chipContainerColor
            val labelColor = chipContentColor(LocalAppColors.current)
            // Label and icon colors all come from the same chipContentColor call, so they always
            // share one color in both states.
            val iconColor = chipContentColor(LocalAppColors.current)
            val selectedContainerColor = LocalAppColors.current.selectedChipContainerColor
            val selectedLabelColor = chipContentColor(LocalAppColors.current)
            val selectedLeadingIconColor = chipContentColor(LocalAppColors.current)
            val selectedTrailingIconColor = chipContentColor(LocalAppColors.current)
            val colorScheme = p1_2.a.current
            // These defaults are cached on colorScheme.a0_3, separate from Button's cache on Z.
            val defaults = colorScheme.a0_3 ?: x7_2(
                Color.Transparent,
                p1_2.c(colorScheme, y_2.o),
                p1_2.c(colorScheme, y_2.t),
                p1_2.c(colorScheme, y_2.x),
                Color.Transparent,
                p1_2.c(colorScheme, y_2.c).copy(alpha = y_2.d),
                p1_2.c(colorScheme, y_2.q).copy(alpha = y_2.r),
                p1_2.c(colorScheme, y_2.u).copy(alpha = y_2.v),
                p1_2.c(colorScheme, y_2.i),
                p1_2.c(colorScheme, y_2.g).copy(alpha = y_2.h),
                p1_2.c(colorScheme, y_2.n),
                p1_2.c(colorScheme, y_2.s),
                p1_2.c(colorScheme, y_2.w),
            ).also { colorScheme.a0_3 = it }
            // iconColor fills both the third and fourth slots. Slots e to h and j are never
            // overridden. Once stored on appColors.selectableChipColors, this result is returned
            // as is.
            x7_2(
                if (containerColor == Color.Unspecified) defaults.a else containerColor,
                if (labelColor != Color.Unspecified) labelColor else defaults.b,
                if (iconColor != Color.Unspecified) iconColor else defaults.c,
                if (iconColor != Color.Unspecified) iconColor else defaults.d,
                defaults.e,
                defaults.f,
                defaults.g,
                defaults.h,
                if (selectedContainerColor != Color.Unspecified) selectedContainerColor else defaults.i,
                defaults.j,
                if (selectedLabelColor != Color.Unspecified) selectedLabelColor else defaults.k,
                if (selectedLeadingIconColor != Color.Unspecified) selectedLeadingIconColor else defaults.l,
                if (selectedTrailingIconColor != Color.Unspecified) selectedTrailingIconColor else defaults.m,
            ).also { appColors.selectableChipColors = it }
        }
    },
    elevation: y7_2 = y7_2(y_2.f, y_2.l, y_2.j, y_2.k, y_2.e, y_2.f),
) = l1_2.e(
    checked,
    onClick,
    { label() },
    o1_2.b(modifier, 0f, ToggleButtonSizes.Height, 1),
    enabled,
    leadingIcon,
    trailingIcon,
    shape,
    colors,
    elevation,
    null,
)
