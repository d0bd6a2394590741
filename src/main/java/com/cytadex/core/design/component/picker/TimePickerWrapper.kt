package com.cytadex.core.design.component.picker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.emphasisCache as LocalMoovitColors
import theme.onSurfaceColor

/**
 * Callers must also opt in to ExperimentalMaterial3Api.
 */
@Composable
@ExperimentalMaterial3Api
fun timePicker(
    state: TimePickerState,
    modifier: Modifier = Modifier,
    colors: TimePickerColors = LocalMoovitColors.current.let { cytadexColors ->
        // Built once and cached on the theme colors
        cytadexColors.timePickerColors ?: TimePickerDefaults.colors(
            timeSelectorSelectedContainerColor = LocalMoovitColors.current.selectionBackground,
            timeSelectorSelectedContentColor = LocalMoovitColors.current.onSurfaceColor,
            periodSelectorSelectedContainerColor = LocalMoovitColors.current.selectionBackground,
            periodSelectorSelectedContentColor = LocalMoovitColors.current.onSurfaceColor,
        ).also { cytadexColors.timePickerColors = it }
    },
) {
    TimePicker(
        state = state,
        modifier = modifier,
        colors = colors,
    )
}
