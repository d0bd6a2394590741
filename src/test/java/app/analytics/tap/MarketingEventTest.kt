/*
 * Tracks a tap's marketing event from the application context, then searches the captured log for
 * the event name under the default marketing manager's tag, which shows the event reached it.
 */
package app.analytics.tap

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** A tap's marketing event, tracked from any context, reaches the app's marketing manager. */
@RunWith(RobolectricTestRunner::class)
class MarketingEventTest {

    @Test
    fun aTrackedEventReachesTheAppsMarketingManager() {
        MarketingEvent.Builder("lines_search_tap").putAttribute("bus", "transit_type").track(RuntimeEnvironment.getApplication())

        // ShadowLog keeps every log line written during the test, so any line containing the event
        // name passes.
        assertTrue(ShadowLog.getLogsForTag("DefaultAnalyticsMarketingManager").any { it.msg.contains("lines_search_tap") })
    }
}
