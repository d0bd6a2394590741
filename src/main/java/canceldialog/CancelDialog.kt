/*
 * Fills theme-based defaults for a dialog's brush, colors, title and button slots, then passes
 * every argument to n5_2.a in the same order, adding a fixed false after tonalElevation. Defaults
 * are evaluated during composition, so containerColor reads the current LocalCytadexColors value.
 */
package canceldialog

import androidx.compose.material3.b8_2
import androidx.compose.material3.k8
import androidx.compose.material3.n5_2
import androidx.compose.material3.o4_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.v_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.h_2
import app.theme.ContentColors
import tokens.ColorTokens
import tokens.ShapeTokens

/**
 * modifier and shape have no defaults, so every caller must pass them, even if only as null.
 * titleColor's default reads containerColor, so it must stay declared after it; a caller's own
 * containerColor also changes the derived title color.
 */
@Composable
public fun CancelDialog(
    onDismissRequest: () -> Unit,
    modifier: h_2?,
    shape: k8?,
    tonalElevation: Float = v_2.b,
    containerBrush: e1_2? = b8_2.a(ShapeTokens.container),
    containerColor: Long = ContentColors.surfaceColor(ContentColors.LocalCytadexColors.current),
    titleColor: Long = p1_2.b(containerColor),
    borderWidth: Float = 0f,
    dividerColor: Long = b0_2.b(p1_2.d(ColorTokens.divider), 0.32f),
    title: (@Composable () -> Unit)? = DialogContentHolder.content,
    buttons: (@Composable () -> Unit)? = {},
    buttonsLayout: o5_2? = o4_2.a,
    content: @Composable () -> Unit,
) {
    // Arguments are positional, so their order must match n5_2.a's parameters; the literal false
    // sits fifth, between tonalElevation and containerBrush.
    n5_2.a(
        onDismissRequest,
        modifier,
        shape,
        tonalElevation,
        false,
        containerBrush,
        containerColor,
        titleColor,
        borderWidth,
        dividerColor,
        title,
        buttons,
        buttonsLayout,
        content
    )
}
