/*
 * Wraps the Material3 TimePicker with colors from the app theme. If the caller passes no colors,
 * they are read from the theme colors object. When that object has none yet, they are built from
 * TimePickerDefaults: the text-selection background fills the selected time and period selectors,
 * and the on-surface color is used for their content. The built colors are stored back on the
 * object, so later pickers reuse them.
 */
package com.cytadex.core.design.component.picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalCytadexColors as LocalMoovitColors
import app.theme.onSurfaceColor

@Composable
@ExperimentalMaterial3Api
fun timePicker(
    state: TimePickerState,
    modifier: Modifier = Modifier,
    colors: TimePickerColors = LocalMoovitColors.current.let { cytadexColors ->
        // Built once and cached on the theme colors
        cytadexColors.timePickerColors ?: TimePickerDefaults.colors(
            timeSelectorSelectedContainerColor = LocalMoovitColors.current.textSelectionColors.backgroundColor,
            timeSelectorSelectedContentColor = LocalMoovitColors.current.onSurfaceColor,
            periodSelectorSelectedContainerColor = LocalMoovitColors.current.textSelectionColors.backgroundColor,
            periodSelectorSelectedContentColor = LocalMoovitColors.current.onSurfaceColor,
        ).also { cytadexColors.timePickerColors = it }
    },
) {
    // All three arguments pass through unchanged, and the state holds the picked time.
    TimePicker(
        state = state,
        modifier = modifier,
        colors = colors,
    )
}
