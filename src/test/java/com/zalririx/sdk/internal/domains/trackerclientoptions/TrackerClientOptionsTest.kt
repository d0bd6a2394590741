/*
 * Checks that tracker client options are parsed from their "name:value" strings, that unreadable
 * or unknown strings give null, and that a list of options decodes from and encodes back to JSON
 * strings through TrackerClientOptionSerializer.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.internal.utils.TrackerClientOptionSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TrackerClientOptionsTest {

    @Test
    fun optionsAreReadFromTheirStringForm() {
        assertEquals(SyncIntervalTrackerClientOption(30000), TrackerClientOptionFactory.fromString("syncInterval:30000"))
        assertEquals(TrackingIdleTimerClientOption(Duration.ofMillis(180000)), TrackerClientOptionFactory.fromString("trackingIdleTimer:180000"))
        // A value that is not a number gives null rather than an error.
        assertNull(TrackerClientOptionFactory.fromString("syncInterval:soon"))
        // Flags: the checkout-warning one must match exactly, be-out by prefix.
        assertNull(TrackerClientOptionFactory.fromString("checkoutWrngIgnored:1"))
        // The value "false" does not matter here: parsing returns the same singleton object.
        assertSame(BeOutEnabledClientOption, TrackerClientOptionFactory.fromString("beOutEnabled:false"))
        assertNull(TrackerClientOptionFactory.fromString("somethingElse"))
    }

    @Test
    fun aTrackersOptionsGoThroughJsonAsStrings() {
        val serializer = ListSerializer(TrackerClientOptionSerializer)
        // A flag option such as advancedAnalyticsDisabled is written as a name with no value.
        val options = Json.decodeFromString(serializer, """["heartbeatInterval:60000","advancedAnalyticsDisabled","beOutPollingInterval:5000"]""")

        assertEquals(
            listOf(HeartbeatIntervalClientOption(Duration.ofMillis(60000)), AdvancedAnalyticsDisabledTrackerClientOption, BeOutPollingIntervalTrackerClientOption(5000)),
            options,
        )
        // Encoding gives back the same text, so the list keeps its order and each option keeps its
        // string form.
        assertEquals("""["heartbeatInterval:60000","advancedAnalyticsDisabled","beOutPollingInterval:5000"]""", Json.encodeToString(serializer, options))
    }
}
