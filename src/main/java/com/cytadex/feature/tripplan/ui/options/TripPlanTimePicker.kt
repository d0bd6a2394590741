/*
 * Shows a dialog for picking one day from a given list and a time of day, seeded from an optional
 * UTC time. That time is set on a calendar in the default zone. Its hour and minute seed the
 * Material3 time picker, and its date picks the day pager's first page. The pager state and a
 * coroutine scope go to TripPlanDayPicker, whose arrows scroll it. Both picker states, the
 * analytics listener and onTimeSelected go to the footer content, and onDismiss goes to the dialog
 * and the trailing content.
 */
package com.cytadex.feature.tripplan.ui.options

import about.StyledIconButton
import androidx.compose.foundation.layout.Row
import analytics.flow.AnalyticsEventComposables
import android.icu.util.Calendar
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.dialogs.DialogComposables
import com.cytadex.core.model.time.UtcTime
import com.cytadex.feature.tripplan.TripPlanStringIds
import com.cytadex.feature.tripplan.model.TripPlanDay
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TripPlanTimePicker(time: UtcTime?, days: ImmutableList<TripPlanDay>, onTimeSelected: (UtcTime?) -> Unit, onDismiss: () -> Unit) {
    // The analytics listener is read from a composition local and is only passed on to the footer
    // and trailing contents.
    val listener = AnalyticsEventComposables.listenerLocal.current
    // Calendar.getInstance uses the default time zone, so the hour and minute shown are local
    // wall-clock values, not UTC ones.
    val calendar: Calendar = Calendar.getInstance()

    // With a null time the calendar keeps the current moment, so both pickers open at now.
    if (time != null) {
        calendar.timeInMillis = time.epochMilliseconds
    }

    val coroutineScope = rememberCoroutineScope()
    // Initial hour and minute apply only when the remembered state is first created, so a later
    // change to time does not move the picker. The 12- or 24-hour display follows the device
    // setting.
    val timePickerState = rememberTimePickerState(
        initialHour = calendar.get(Calendar.HOUR_OF_DAY),
        initialMinute = calendar.get(Calendar.MINUTE),
        is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    )
    // Page of the day that falls on the selected date, or the first day if none does
    var indexOf = days.indexOfFirst {
        // Each day's start goes on its own calendar in the same zone, so both dates are read as
        // local dates.
        val dayCalendar = Calendar.getInstance().apply {
            timeInMillis = it.startMillis
        }
        // Era, year and day-of-year together identify one calendar date. For example, a time at
        // 23:30 on 5 March matches the day whose start falls on 5 March, even though their millis
        // differ.
        arrayOf(Calendar.ERA, Calendar.YEAR, Calendar.DAY_OF_YEAR).all {
            calendar.get(it) == dayCalendar.get(it)
        }
    }

    // indexOfFirst returns -1 when no day matches, and this fallback keeps the initial page at the
    // first day.
    if (indexOf < 0) indexOf = 0

    // pageCount is a lambda, so the pager reads days.size whenever it needs the count instead of
    // keeping the size it had at first.
    val pagerState = rememberPagerState(
        initialPage = indexOf,
        pageCount = { days.size }
    )

    DialogComposables.Dialog(
        onDismissRequest = onDismiss,
        bodySlot = {
            Column {
                // The day picker shares the pager state with the footer, so the footer can read
                // which day page is current.
                TripPlanDayPicker(coroutineScope, pagerState, days)
                TimePicker(state = timePickerState)
            }
        },
        actionsSlot = null,
        footerSlot = {
            TimeDialogContent(listener, onTimeSelected, days, timePickerState, pagerState)
        },
        trailingSlot = {
            ConfirmDialogContent(listener, onDismiss)
        }
    )
}

/**
 * Scrolls through the days one page at a time with an arrow button on each side.
 * animateScrollToPage suspends, so each click launches it in the scope passed in from the dialog.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun TripPlanDayPicker(coroutineScope: CoroutineScope, dayPickerState: PagerState, tripPlanDays: ImmutableList<TripPlanDay>) {
    val previousDayDescription = stringResource(id = TripPlanStringIds.voice_over_previous_day)
    val nextDayDescription = stringResource(id = TripPlanStringIds.voice_over_next_day)

    // The arrows sit either side of the day pager, which takes the width between them.
    Row(verticalAlignment = Alignment.CenterVertically) {
        StyledIconButton(
            action = {
                coroutineScope.launch {
                    // canScrollBackward disables this button on the first page, so a click cannot
                    // target a page before 0.
                    dayPickerState.animateScrollToPage(dayPickerState.currentPage - 1)
                }
            },
            modifier = Modifier.semantics(mergeDescendants = false) {
                // The arrow icon has no description of its own, so this label is what a screen
                // reader announces for the button.
                contentDescription = previousDayDescription
            },
            enabled = dayPickerState.canScrollBackward,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null
                )
            }
        )
        // Each page shows only its day's date, formatted for the device locale from startMillis.
        // The time of day comes from the TimePicker below.
        HorizontalPager(
            state = dayPickerState,
            modifier = Modifier.weight(1f),
            pageContent = { page ->
                Text(
                    text = DateUtils.formatDateTime(
                        LocalContext.current,
                        tripPlanDays[page].startMillis,
                        DateUtils.FORMAT_SHOW_DATE
                    )
                )
            }
        )
        // Mirrors the previous-day button, and canScrollForward turns it off on the last page.
        StyledIconButton(
            action = {
                coroutineScope.launch {
                    dayPickerState.animateScrollToPage(dayPickerState.currentPage + 1)
                }
            },
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = nextDayDescription
            },
            enabled = dayPickerState.canScrollForward,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        )
    }
}
