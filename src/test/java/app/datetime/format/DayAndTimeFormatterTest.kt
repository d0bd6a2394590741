/*
 * Checks under Robolectric, in a British English locale, how DayAndTimeFormatter renders an
 * instant: the time alone for today, "Tomorrow, " and the time for the next day, and weekday, day
 * of month, month and time further ahead. It also checks that TimeFormatter2 follows the system
 * 12/24-hour setting rather than the locale. An anonymous InjectingApplication wraps Robolectric's
 * application so both formatters get a working Context. todayAt builds instants from Robolectric's
 * clock so that "today" is the same day the formatter compares against.
 */
package app.datetime.format

import android.provider.Settings
import app.service.ServiceAccessor
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import session.MetroSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class DayAndTimeFormatterTest {

    /**
     * The init block attaches Robolectric's application as the base context, so resources and the
     * content resolver work. createAppContextWrapper throws, so any test path that asks for the
     * wrapper fails.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    /**
     * The same app is handed to all three formatters, and DayAndTimeFormatter gets the day and
     * time formatters as collaborators.
     */
    private val formatter = DayFormatter(app).let { day -> DayAndTimeFormatter(app, day, TimeFormatter2(app)) }

    private fun todayAt(hour: Int, minute: Int, plusDays: Int = 0): Long =
        // The platform's date checks read Robolectric's clock, so the days are counted from it.
        Calendar.getInstance().apply {
            timeInMillis = ShadowSystem.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            // The days are added after the hour and minute are set, so the time of day is kept.
            // For example, todayAt(20, 15, plusDays = 1) is 20:15 tomorrow. Seconds and
            // milliseconds stay as the clock had them, which the minute-level output ignores.
            add(Calendar.DAY_OF_YEAR, plusDays)
        }.timeInMillis

    @Test
    fun todayShowsTheTimeTomorrowTheDayWordAndLaterTheDate() {
        assertEquals("20:15", formatter.formatDayAndTime(todayAt(20, 15)))
        assertEquals("Tomorrow, 20:15", formatter.formatDayAndTime(todayAt(20, 15, plusDays = 1)))

        // The exact layout ten days ahead is not fixed, so each expected piece is checked
        // separately. The filter keeps only the pieces absent from the text, so a failure names
        // them.
        val later = todayAt(20, 12, plusDays = 10)
        val text = formatter.formatDayAndTime(later)
        val date = Date(later)
        assertEquals(
            listOf(SimpleDateFormat("EEE", Locale.UK).format(date), SimpleDateFormat("d", Locale.UK).format(date),
                SimpleDateFormat("MMM", Locale.UK).format(date), "20:12").filter { it !in text },
            emptyList<String>()
        )
    }

    @Test
    fun theUsersTwelveHourClockSettingWinsOverTheLocales() {
        // The locale's own format gives "20:15", as the first test shows, so seeing "8:15" here
        // proves the setting won.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        val text = TimeFormatter2(app).formatTime(todayAt(20, 15))
        // Only the prefix is checked, so the form of the day-half marker after it does not matter.
        assertTrue(text, text.startsWith("8:15"))
    }
}
