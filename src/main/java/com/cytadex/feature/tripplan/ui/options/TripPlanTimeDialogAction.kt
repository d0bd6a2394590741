/*
 * Confirms the time dialog. It logs a positive-button event, then joins the picker's hour and
 * minute with the day on the current pager page. It passes the result to onTimeSelected only if
 * that result falls on a later minute than now, and passes null otherwise. Fields are untyped and
 * cast on each call, so kind and values must match.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import android.icu.util.Calendar
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.time.UtcTime
import com.cytadex.feature.tripplan.model.TripPlanDay

@OptIn(ExperimentalMaterial3Api::class)
class TripPlanTimeDialogAction(
    val analytics: Any,
    val onTimeSelected: Any,
    val tripPlanDays: Any,
    val timePickerState: Any,
    val pagerState: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val analytics = this.analytics as AnalyticsEventListener
                // Unchecked cast: a callback of another function type fails only when it is
                // called.
                val onTimeSelected = this.onTimeSelected as (UtcTime?) -> Unit
                val tripPlanDays = this.tripPlanDays as List<*>
                val timePickerState = this.timePickerState as TimePickerState
                val pagerState = this.pagerState as PagerState

                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.EDIT_TIME_DIALOG)
                builder.put(AnalyticsAttributeKey.DIALOG_ACTION_TYPE, "dialog_positive_btn")
                val event = builder.build()
                analytics.onEvent(event)

                // currentPage must be a valid index into tripPlanDays and the element must be a
                // TripPlanDay, or this throws after the event is already logged.
                val tripPlanDay = tripPlanDays[pagerState.currentPage] as TripPlanDay
                val startOfDayCalendar = Calendar.getInstance().apply {
                    timeInMillis = tripPlanDay.startMillis
                    intArrayOf(
                        Calendar.SECOND,
                        Calendar.MILLISECOND
                    ).forEach { this.set(it, 0) }
                }
                // apply returns the same Calendar, so selectedTime and startOfDayCalendar are one
                // object. With the picker at 14:05 it holds the page's day at 14:05:00.000 in the
                // default time zone.
                val selectedTime = startOfDayCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                    set(Calendar.MINUTE, timePickerState.minute)
                }
                // Now, truncated to the minute like the picked time. At 10:30:45 it becomes
                // 10:30:00, so picking 10:30 gives null and picking 10:31 is reported.
                val currentCalendar = Calendar.getInstance().apply {
                    intArrayOf(
                        Calendar.SECOND,
                        Calendar.MILLISECOND
                    ).forEach { this.set(it, 0) }
                }
                // A time is reported only when it lies in the future and differs from now to the minute
                onTimeSelected(
                    if (selectedTime.timeInMillis <= currentCalendar.timeInMillis) {
                        null
                    } else if (!intArrayOf(
                            Calendar.ERA,
                            Calendar.YEAR,
                            Calendar.DAY_OF_YEAR,
                            Calendar.HOUR_OF_DAY,
                            Calendar.MINUTE
                        ).all { (currentCalendar[it] == selectedTime[it]) }
                    ) {
                        UtcTime(selectedTime.timeInMillis)
                    } else {
                        // Only a later instant with the same era, year, day, hour and minute as
                        // now lands here, as when a clock hour repeats.
                        null
                    }

                )
                return Unit
            }

            // The other kind of this merged lambda sent a content-card request through the
            // messaging SDK's internals; no caller builds it.
            else -> throw IllegalStateException("No dialog action of kind $kind")
        }
    }
}
