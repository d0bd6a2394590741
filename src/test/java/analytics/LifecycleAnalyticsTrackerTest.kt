/*
 * Drives a lifecycle-bound tracker through a lifecycle moved by hand. It checks that a flow opens
 * when the screen is shown and is closed and submitted on stop, not on pause. Events sent while
 * hidden are dropped, and a jump from resumed straight to destroyed still submits an
 * open-and-close flow. Each check reads the submitted records back from the shared record sink.
 */
package analytics

import analytics.flow2.FlowTracker
import analytics.sink.AnalyticsRecordSink
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifecycleAnalyticsTrackerTest {

    /**
     * A bare lifecycle owner whose registry the test moves by hand, with no real screen behind it.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Drains the shared sink and gives each record's wire event keys, one list per record;
     * draining also leaves the sink empty for the next check.
     */
    private fun submittedEventKeys() = AnalyticsRecordSink.instance.takeRecords().map { record ->
        runBlocking { record.createThriftRecord() }.events.map { it.eventKey }
    }

    @Test
    fun aScreenRecordsOneFlowEachTimeItIsShown() {
        // Records left in the shared sink by earlier tests are drained so they don't appear in the
        // first check.
        AnalyticsRecordSink.instance.takeRecords()
        val owner = Owner()
        val tracker = LifecycleAnalyticsTracker(
            { RuntimeEnvironment.getApplication() },
            object : FlowTracker({ AnalyticsFlowKey.ABOUT_ACTIVITY }) {},
            owner.lifecycle,
        )

        // Setting RESUMED from the initial state makes the registry dispatch create, start and
        // resume in order, so the tracker sees the screen shown.
        owner.registry.currentState = Lifecycle.State.RESUMED
        tracker.onEvent(AnalyticsEvent(AnalyticsEventKey.BUTTON_CLICK))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        assertEquals(emptyList<Any>(), submittedEventKeys()) // still shown: nothing sent yet
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(
            listOf(listOf(MVAnalyticsEventKey.OPEN_ACTIVITY, MVAnalyticsEventKey.BUTTON_CLICK, MVAnalyticsEventKey.CLOSE_ACTIVITY)),
            submittedEventKeys(),
        )

        tracker.onEvent(AnalyticsEvent(AnalyticsEventKey.BUTTON_CLICK)) // hidden: dropped
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Moving from RESUMED to DESTROYED dispatches pause, stop and destroy in turn, so the stop
        // closes this second flow, which holds only open and close because the earlier click was
        // dropped.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(listOf(listOf(MVAnalyticsEventKey.OPEN_ACTIVITY, MVAnalyticsEventKey.CLOSE_ACTIVITY)), submittedEventKeys())
    }
}
