/*
 * Checks the confirm step of TripPlanTimeDialogAction. It takes the day from the pager's current
 * page and the hour and minute from a 24-hour TimePickerState, hands the result to the callback,
 * and reports one analytics event to the collecting listener. The confirm helper offers only
 * yesterday and tomorrow. Page 0 therefore always gives a past time and page 1 a future one,
 * whatever the clock reads when the test runs.
 */
package com.cytadex.feature.tripplan.ui.options

import analytics.AnalyticsEventListener
import android.icu.util.Calendar
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.model.time.UtcTime
import com.cytadex.feature.tripplan.model.TripPlanDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The time dialog's confirm: the pager's day at the picker's hour and minute; a time already past plans from now. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class TripPlanTimeDialogActionTest {

    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsEventListener {
        override fun onEvent(analyticsEvent: AnalyticsEvent) {
            events += analyticsEvent
        }
    }

    /**
     * Local midnight shifted by whole days in the default time zone; for example, -1 gives
     * yesterday at 00:00:00.000.
     */
    private fun dayStart(daysFromToday: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun confirm(page: Int, hour: Int, minute: Int): Pair<Boolean, UtcTime?> {
        // Today is left out, so 9:30 on page 1 is always ahead of now and 9:30 on page 0 always
        // behind it.
        val days = listOf(TripPlanDay(dayStart(-1), "yesterday"), TripPlanDay(dayStart(1), "tomorrow"))
        var called = false
        var selected: UtcTime? = null
        val onTimeSelected: (UtcTime?) -> Unit = { called = true; selected = it }
        // The pager starts on the requested page, with a page count of 2 from the days list.
        TripPlanTimeDialogAction(
            analytics, onTimeSelected, days, TimePickerState(hour, minute, true), PagerState(page, 0f) { days.size }, 0,
        ).invoke()
        return called to selected
    }

    @Test
    fun tomorrowAtTheChosenTimeIsReported() {
        val (called, selected) = confirm(page = 1, hour = 9, minute = 30)

        assertEquals(true, called)
        // Seconds and milliseconds stay zero from dayStart, so only the hour and minute are set on
        // tomorrow's midnight.
        val expected = Calendar.getInstance().apply {
            timeInMillis = dayStart(1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
        }.timeInMillis
        assertEquals(expected, selected!!.epochMilliseconds)
        assertEquals(AnalyticsEventKey.EDIT_TIME_DIALOG, events.single().eventKey)
    }

    @Test
    fun aTimeAlreadyPastIsReportedAsNone() {
        val (called, selected) = confirm(page = 0, hour = 9, minute = 30)

        assertEquals(true, called)
        // The callback still fires in this case, with null in place of a time.
        assertNull(selected)
    }
}
