/*
 * Checks that InstantSerializer writes an instant as ISO-8601 UTC text with milliseconds and reads
 * text with any offset back to the same moment, and that Duration.between keeps its sign.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class InstantSerializerTest {

    @Test
    fun instantsTravelAsIsoTextAndDurationsRunFromStartToEnd() {
        val instant = Instant.ofEpochMilli(1_714_552_200_500L)
        val text = Json.encodeToString(InstantSerializer, instant)
        assertEquals("\"2024-05-01T08:30:00.500Z\"", text)
        // The same moment as the encoded text, written two hours ahead with a +02:00 offset.
        assertEquals(instant.toEpochMilli(), Json.decodeFromString(InstantSerializer, "\"2024-05-01T10:30:00.500+02:00\"").toEpochMilli())

        assertEquals(1_500L, Duration.between(instant, instant.add(Duration.ofMillis(1_500L))).toMillis())
        assertEquals(-1_500L, Duration.between(instant.add(Duration.ofMillis(1_500L)), instant).toMillis())
    }
}
