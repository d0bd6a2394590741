/*
 * Checks how ScheduleTripTimeMapper turns a schedule of arrivals into trip times, using formatters
 * built on a bare application under the German locale. Near arrivals come out as RelativeTripTime
 * whole minutes, and arrivals in the same minute are counted once. An arrival about ninety minutes
 * away comes out as an AbsoluteTripTime with its clock time, and past arrivals give nothing. Every
 * expected value is offset from one System.currentTimeMillis reading, because the mapper also
 * works relative to the current time.
 */
package com.cytadex.domain.arrivals

import app.config2.AppConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.service.ServiceAccessor
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.arrivals.model.ArrivalStatus
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkation
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkationType
import com.cytadex.data.arrivals.model.ArrivalTripInfo
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import format.FormatUseCases
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.MetroSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de-rDE")
class ScheduleTripTimeMapperTest {

    /**
     * Only attachBaseContext is called on this application, so the formatters can reach resources
     * and the test's locale. createAppContextWrapper throws, so any path that needs it fails the
     * test.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    /**
     * The day and time formatters are shared by the day-and-time and month-day formatters.
     * FormatUseCases bundles all of them with the minute, localized and duration formatters the
     * mapper formats with.
     */
    private val mapper = run {
        val day = DayFormatter(app)
        val time = TimeFormatter2(app)
        val formatters = DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day))
        ScheduleTripTimeMapper(AppConfiguration(), FormatUseCases(formatters, MinutesFormatter(app), LocalizedFormatter(app), FormatDurationUseCase(app)))
    }

    /**
     * Builds an ON_TIME arrival at the given static time, with a real-time estimate only when
     * realTime is passed. The trip info and embarkation are the same for every arrival built here.
     */
    private fun arrival(millis: Long, realTime: Long? = null): Arrival {
        val id = MetroEntityId("1", "7")
        return Arrival(
            ArrivalStatus.ON_TIME, UtcTime(millis), null, realTime?.let { UtcTime(it) }, null, false,
            ArrivalTripInfo("trip", id, 0, 2, id, id, null, null), null, null, null, null,
            ArrivalStopEmbarkation(ArrivalStopEmbarkationType.AVAILABLE, ArrivalStopEmbarkationType.AVAILABLE, null, null)
        )
    }

    @Test
    fun showsTheNextThreeDistinctMinutesRelativeToNow() {
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // The half-minute offsets keep each arrival inside its whole minute while the test runs.
        // For example, now plus 2 min 30 s still floors to 2 if a few seconds pass before
        // createTripTimes reads the clock.
        val schedule = Schedule.ScheduleCoder.createSorted(
            mutableListOf(
                arrival(now + 30 * minute + 30_000),
                arrival(now - 5 * minute),
                arrival(now + 2 * minute + 30_000),
                // Same whole minute as the one before: counted once.
                arrival(now + 2 * minute + 40_000),
                // Its static time is past, but its real time is ahead and wins.
                arrival(now - minute, realTime = now + 10 * minute + 30_000),
                arrival(now + 40 * minute + 30_000)
            )
        )

        val times = mapper.createTripTimes(schedule)

        // Traced: 2 min 30 s and 2 min 40 s both floor to 2 and count once. The real-time arrival
        // gives 10, then comes 30. The arrival 5 minutes past is dropped, and the 40-minute one
        // falls beyond the three shown.
        assertEquals(listOf(2L, 10L, 30L), times.map { (it as RelativeTripTime).elapsedTimeInMinutes })
        assertEquals("2", (times[0] as RelativeTripTime).formattedMinutes)
        assertTrue((times[0] as RelativeTripTime).formattedMinutesWithUnits.startsWith("2 Min"))
    }

    @Test
    fun showsAClockTimeBeyondTheRelativeWindowAndNothingWhenAllArePast() {
        val now = System.currentTimeMillis()
        // Ninety minutes ahead is past the relative window, so the result is a clock time instead
        // of a minute count.
        val later = now + 90 * 60_000L

        val times = mapper.createTripTimes(Schedule(listOf(arrival(later))))

        val absolute = times.single() as AbsoluteTripTime
        assertEquals(UtcTime(later), absolute.time)
        // The expected text is the arrival time in 24-hour HH:mm, in the default time zone.
        assertEquals(SimpleDateFormat("HH:mm").format(Date(later)), absolute.formattedTime)
        // A single arrival one minute in the past yields an empty list, not an absolute time.
        assertEquals(emptyList<TripTime>(), mapper.createTripTimes(Schedule(listOf(arrival(now - 60_000L)))))
    }
}
