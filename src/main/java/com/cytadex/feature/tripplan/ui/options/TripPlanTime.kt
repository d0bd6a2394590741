package com.cytadex.feature.tripplan.ui.options

import android.text.format.DateUtils
import analytics.flow.AnalyticsEventComposables
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * The time row: the time's label, with the arrow that opens the quick actions when there is more
 * than one. expandedState is the quick actions menu's expanded state, shared with
 * TimePickerDialog; contentUiMode is the mode the row is shown in.
 */
@Composable
fun TimeRowContent(
    time: TripPlanTime,
    label: String,
    expandedState: MutableState<Boolean>,
    contentUiMode: TripPlanContentUiMode,
    showQuickActions: Boolean,
) {
    Row(
        modifier = timeAccessibilityModifier(time, label)
            .clickable(enabled = showQuickActions) { expandedState.value = !expandedState.value },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(timeLabel(time, label))
        if (showQuickActions) {
            Icon(
                painter = painterResource(TripPlanDrawableIds.ic_arrow_down_12),
                contentDescription = null,
                modifier = Modifier.rotate(if (expandedState.value) 180f else 0f),
            )
        }
    }
}

/**
 * The quick actions menu, open while expandedState is true, and the time picker, open once a quick
 * action chose depart or arrive.
 */
@Composable
fun TimePickerDialog(
    time: TripPlanTime,
    quickActions: ImmutableList<TripPlanTimeQuickAction>,
    tripPlanDays: ImmutableList<TripPlanDay>,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    val logger = AnalyticsEventComposables.listenerLocal.current
    // Holds the picker type currently being edited; null while the picker is closed. The state is
    // created once, so later recompositions keep the chosen type.
    val pickerTypeState = remember { mutableStateOf<TripPlanTime.Type?>(null) }
    DropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false },
    ) {
        TimeQuickActionsMenu(quickActions, logger, onUiEvent, expandedState, pickerTypeState)
    }
    val pickerType = pickerTypeState.value
    if (pickerType != null) {
        // Now and last-available times open the picker on the current moment.
        val selectedTime: UtcTime? = if (!time.isNow() && !time.isLast) time.time else null
        TripPlanTimePicker(
            selectedTime,
            tripPlanDays,
            onTimeSelected = { selected ->
                pickerTypeState.value = null
                // No time (one picked at or before now) plans from now.
                onUiEvent(TripPlanUiEvent.TimeChanged(selected?.let { TripPlanTime(it, pickerType, false) } ?: TripPlanTime.now()))
            },
            onDismiss = { pickerTypeState.value = null },
        )
    }
}

@Composable
fun TripPlanTimeSection(
    modifier: Modifier,
    time: TripPlanTime,
    timeText: String,
    timeQuickActions: ImmutableList<TripPlanTimeQuickAction>,
    tripPlanDays: ImmutableList<TripPlanDay>,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (TripPlanUiEvent) -> Unit,
) {
    // A single expandedState, created with false, is shared by the row and the dialog.
    val expandedState = remember { mutableStateOf(false) }
    Box(modifier) {
        // This is true only with two or more actions. Empty and single-item lists give false.
        val hasMultipleQuickActions = timeQuickActions.size > 1
        TimeRowContent(time, timeText, expandedState, contentUiMode, hasMultipleQuickActions)
        TimePickerDialog(time, timeQuickActions, tripPlanDays, onUiEvent, expandedState)
    }
}

@Composable
fun timeAccessibilityModifier(time: TripPlanTime, label: String): Modifier {
    val isNow: Boolean = time.isNow()
    // Now and last-available times get the bare modifier. Other times get the voice-over text
    // followed by the select-time hint.
    if (!isNow && !time.isLast) {
        val description: String = stringResource(R.string.voice_over_tripplan_time, label) +
            stringResource(R.string.time_picker_select_time)
        return Modifier.semantics { contentDescription = description }
    }
    return Modifier
}

@Composable
fun timeLabel(time: TripPlanTime, label: String): String {
    // The now check comes first, so a now time never reaches the type branches.
    if (time.isNow()) {
        return stringResource(R.string.trip_plan_time)
    }
    // Times outside the device's current day, in the default time zone, return label unchanged.
    if (!DateUtils.isToday(time.time.epochMilliseconds)) {
        return label
    }
    return when (time.type) {
        TripPlanTime.Type.DEPART -> stringResource(R.string.tripplan_itinerary_depart_picker, label)
        TripPlanTime.Type.ARRIVE -> stringResource(R.string.tripplan_itinerary_arrive_picker, label)
        TripPlanTime.Type.LAST -> stringResource(R.string.last_available_transit)
    }
}
