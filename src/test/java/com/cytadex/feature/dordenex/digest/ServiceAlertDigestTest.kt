package com.cytadex.feature.dordenex.digest

import android.content.Intent
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingActivity
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A line's digest of one critical alert, drawn in the app's themed Compose host: its status and
 * preview show, and a tap opens the alert through the application component's navigator.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceAlertDigestTest {

    @Test
    fun aCriticalAlertShowsItsStatusAndPreviewAndOpens() {
        val digest = TransitLineGroupDordeNexDigest(
            ServiceAlertStatus(ServiceAlertCategory.CRITICAL, "No service to Harbour"),
            listOf(MetroEntityId("1", "RA3")), MetroEntityId("1", "1001"), null, "1", null,
            "Line 1 ends at Market Square.", false,
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), ItinerariesNoGroupingActivity::class.java)
        val activity = Robolectric.buildActivity(ItinerariesNoGroupingActivity::class.java, intent).setup().get()
        // The same digest is both the most important one and the only entry in the list.
        activity.setCytadexContent { ServiceAlertDigest(TransitLineGroupDordeNexDigests(digest, listOf(digest))) }

        val texts = ComposeTree.texts(activity)
        assertTrue(texts.toString(), "No service to Harbour" in texts)
        assertTrue(texts.toString(), "Line 1 ends at Market Square." in texts)

        ComposeTree.click(activity, "No service to Harbour")
        // Robolectric records started activities instead of launching them, so this returns the
        // intent the click produced.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ServiceAlertDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("RA3", opened.getStringExtra(ServiceAlertDetailsActivity.EXTRA_ALERT_ID))
        // The line id "1001" arrives as the integer 1001. If the extra were missing, the default 0
        // would fail the check.
        assertEquals(1001, opened.getIntExtra(ServiceAlertDetailsActivity.EXTRA_LINE_ID, 0))
    }
}
