/*
 * Checks two parts of server time handling: HttpDateParser reads one moment from each of the three
 * date forms HTTP allows, and ServerClock.updateServerTime reports whether its offset from the
 * device clock moved by at least a second.
 */
package com.zalririx.sdk.internal.services

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.services.clock.HttpDateParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerClockTest {

    @Test
    fun serverDateHeaderIsReadInEachHttpForm() {
        val expected = 784111777000L
        assertEquals(expected, HttpDateParser.parse("Sun, 06 Nov 1994 08:49:37 GMT").time)
        assertEquals(expected, HttpDateParser.parse("Sunday, 06-Nov-94 08:49:37 GMT").time)
        assertEquals(expected, HttpDateParser.parse("Sun Nov  6 08:49:37 1994").time)
    }

    @Test
    fun offsetChangesOnlyByAtLeastTheHeadersSecond() {
        val clock = ServerClock()
        val anHourAhead = System.currentTimeMillis() + 3_600_000L
        assertTrue(clock.updateServerTime(Instant.ofEpochMilli(anHourAhead)))
        // The same server time again, or one within the header's second, is no change.
        assertFalse(clock.updateServerTime(Instant.ofEpochMilli(anHourAhead + 500L)))
        // Back at the device's own time the offset drops by about an hour, which counts as a
        // change.
        assertTrue(clock.updateServerTime(Instant.ofEpochMilli(System.currentTimeMillis())))
    }
}
