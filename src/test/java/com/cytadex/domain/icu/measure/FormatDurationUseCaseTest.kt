/*
 * Calls FormatDurationUseCase on a bare application under US English and checks its parts. Each
 * unit's text carries an index range that marks the unit word, a zero part has unit 0, and the
 * joined text leaves out zero parts.
 */
package com.cytadex.domain.icu.measure

import app.service.ServiceAccessor
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.MetroSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class FormatDurationUseCaseTest {

    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    @Test
    fun formatsEachNonZeroPartWithItsUnitMarked() {
        // Traced: 1 day 30 min 5.4 s gives zero hours, and the seconds do not appear in the joined
        // text.
        val units = FormatDurationUseCase(app)(1.days + 30.minutes + 5.4.seconds)

        assertEquals(0L, units.hours.unit)
        assertEquals("1 day 30 min", units.formatted)
        assertEquals("min", units.minutes.text.substring(units.minutes.unitIndexRange))
        assertEquals("day", units.days.text.substring(units.days.unitIndexRange))
        // A zero duration formats to an empty string.
        assertEquals("", FormatDurationUseCase(app)(0.seconds).formatted)
    }
}
