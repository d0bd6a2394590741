/*
 * Checks that the flow tracker keeps events only between the start and the end of its record. The
 * one closed record must land in the shared record sink and convert to a wire form with the
 * matching flow, sequence and event keys. A second test checks that every model event and
 * attribute key has a wire key of the same name.
 */
package analytics

import analytics.sink.AnalyticsRecordSink
import org.robolectric.RuntimeEnvironment
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsAttributeKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsFlowKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsFlowTrackerTest {

    @Test
    fun aFlowIsRecordedBetweenItsOpenAndCloseEventsAndSubmittedInItsWireForm() {
        // The sink is one shared instance, so records left by earlier tests are drained first;
        // otherwise the size check below would count them too.
        AnalyticsRecordSink.instance.takeRecords()
        val tracker = AnalyticsFlowTracker({ RuntimeEnvironment.getApplication() }, AnalyticsFlowKey.ABOUT_ACTIVITY)

        tracker.onEvent(AnalyticsEvent(AnalyticsEventKey.BUTTON_CLICK)) // no record yet: dropped
        tracker.startRecord { AnalyticsEvent(AnalyticsEventKey.OPEN_ACTIVITY) }
        tracker.startRecord { AnalyticsEvent(AnalyticsEventKey.OPEN_ACTIVITY) } // already open: kept
        tracker.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "terms").build())
        tracker.endRecord { AnalyticsEvent(AnalyticsEventKey.CLOSE_ACTIVITY) }
        tracker.endRecord { AnalyticsEvent(AnalyticsEventKey.CLOSE_ACTIVITY) } // nothing open: nothing sent

        val records = AnalyticsRecordSink.instance.takeRecords()
        assertEquals(1, records.size)
        // Converting a record to its wire form is a suspend call, so it runs inside runBlocking.
        val wire = runBlocking { records[0].createThriftRecord() }
        assertEquals(MVAnalyticsFlowKey.ABOUT, wire.flowKey)
        assertTrue(wire.isSetFlowSequenceId)
        // The test expects a flow that fits in one record to carry that record's own sequence id
        // as its flow sequence id.
        assertEquals(wire.sequenceId, wire.flowSequenceId)
        assertEquals(
            listOf(MVAnalyticsEventKey.OPEN_ACTIVITY, MVAnalyticsEventKey.BUTTON_CLICK, MVAnalyticsEventKey.CLOSE_ACTIVITY),
            wire.events.map { it.eventKey },
        )
        // The click was built with exactly one attribute, so single() both picks it and fails if
        // any other attribute was attached on the way.
        val click = wire.events[1].attributes.single()
        assertEquals(MVAnalyticsAttributeKey.TYPE, click.key)
        assertEquals("terms", click.value)
    }

    @Test
    fun everyEventAndAttributeKeyHasAWireKey() {
        // valueOf throws when no wire constant has the same name, so an unmatched key fails the
        // test without an explicit assertion.
        AnalyticsEventKey.values().forEach { MVAnalyticsEventKey.valueOf(it.name) }
        AnalyticsAttributeKey.values().forEach { MVAnalyticsAttributeKey.valueOf(it.name) }
    }
}
