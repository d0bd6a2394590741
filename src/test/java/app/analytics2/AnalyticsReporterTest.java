/*
 * Ties an analytics reporter to a lifecycle moved by hand and to a private dispatcher. It checks
 * that a flow opens on start and is handed over on stop as one record holding open, click and
 * close.
 */
package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import analytics.AnalyticsDispatcher;
import analytics.FlowKeyModel;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {

    @Test
    public void eventsOfAnOpenFlowReachTheDispatcherWhenTheScreenStops() {
        // A fresh dispatcher rather than a shared default, so no records from other tests can show
        // up.
        AnalyticsDispatcher dispatcher = new AnalyticsDispatcher();
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread check, so the registry can be moved from the test
            // thread.
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // Kept as the registry so the test can push lifecycle events into it.
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        AnalyticsReporter reporter = new AnalyticsReporter(RuntimeEnvironment::getApplication, lifecycle,
                new FlowKeyModel(() -> AnalyticsFlowKey.TRIP_NOTIFICATIONS), dispatcher);

        reporter.addEvent(new AnalyticsEvent(AnalyticsEventKey.BUTTON_CLICK)); // no flow open yet: dropped
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        reporter.addEvent(new AnalyticsEvent(AnalyticsEventKey.BUTTON_CLICK));
        // Between start and stop the flow is still open, so nothing has reached the dispatcher
        // yet.
        assertTrue(dispatcher.takeRecords().isEmpty());
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);

        List<FlowRecord> records = dispatcher.takeRecords();
        assertEquals(1, records.size());
        FlowRecord record = records.get(0);
        assertEquals(AnalyticsFlowKey.TRIP_NOTIFICATIONS, record.flowKey);
        // The click sent before start is not kept: the three events are the open, the one click
        // and the close.
        assertEquals(3, record.events.size());
        assertEquals(AnalyticsEventKey.OPEN_ACTIVITY, record.events.get(0).eventKey);
        assertEquals(AnalyticsEventKey.BUTTON_CLICK, record.events.get(1).eventKey);
        assertEquals(AnalyticsEventKey.CLOSE_ACTIVITY, record.events.get(2).eventKey);
    }
}
