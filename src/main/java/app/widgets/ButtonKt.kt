package app.widgets

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.b8_2
import androidx.compose.material3.l1_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.v0_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.e1_2
import c2.g_2
import app.ui.compose2.z_2
import s1.o1_2
import app.theme.emphasisCache as LocalAppColors
import app.theme.LocalCytadexTypography as LocalAppTypography
import theme.chipContentColor

/**
 * The label is wrapped in labelStyle before it reaches l1_2.b, and the caller's modifier goes
 * through o1_2.b with ButtonSizes.MinHeight.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    labelStyle: z_2 = LocalAppTypography.current.chipLabel,
    icon: (@Composable () -> Unit)? = null,
    shape: e1_2 = b8_2.a(g_2.b),
    // Built once from the color scheme defaults and cached on the app colors.
    colors: v0_2 = LocalAppColors.current.let { appColors ->
        appColors.chipColors ?: run {
            val colorScheme = p1_2.a.current
            // Scheme defaults are built once and stored on colorScheme.Z, so later calls reuse
            // them without resolving the tokens again.
            val defaults = colorScheme.Z ?: v0_2(
                p1_2.c(colorScheme, g_2.f),
                p1_2.c(colorScheme, g_2.j),
                p1_2.c(colorScheme, g_2.n),
                p1_2.c(colorScheme, g_2.n),
                p1_2.c(colorScheme, g_2.g).copy(alpha = g_2.h),
                p1_2.c(colorScheme, g_2.c).copy(alpha = g_2.d),
                p1_2.c(colorScheme, g_2.l).copy(alpha = g_2.m),
                p1_2.c(colorScheme, g_2.l).copy(alpha = g_2.m),
            ).also { colorScheme.Z = it }
            // Color.Unspecified here means no override, so the scheme default is kept for that
            // slot.
            val containerColor = appColors.chipContainerColor
            val iconColor = chipContentColor(appColors)
            // Only the first and third slots take app overrides; the other six always come from
            // defaults. The result stays cached on appColors.chipColors, so later changes to these
            // app colors are not seen while it is set.
            v0_2(
                if (containerColor == Color.Unspecified) defaults.a else containerColor,
                defaults.b,
                if (iconColor != Color.Unspecified) iconColor else defaults.c,
                defaults.d,
                defaults.e,
                defaults.f,
                defaults.g,
                defaults.h,
            ).also { appColors.chipColors = it }
        }
    },
    elevation: w0_2 = w0_2(g_2.i, g_2.i, g_2.i, g_2.i, g_2.e, g_2.i),
) = l1_2.b(
    onClick,
    { ProvideTextStyle(labelStyle, label) },
    o1_2.b(modifier, 0f, ButtonSizes.MinHeight, 1),
    enabled,
    icon,
    shape,
    colors,
    elevation,
    null,
)
