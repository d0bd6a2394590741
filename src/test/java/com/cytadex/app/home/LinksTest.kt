package com.cytadex.app.home

import android.content.Intent
import android.net.Uri
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.actions.notifications.TripNotificationCancelActivity
import com.cytadex.app.home.tab.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link from outside, resolved by the manifest's filters, opens the screen or tab that reads it. */
@RunWith(RobolectricTestRunner::class)
class LinksTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication

    /** The link as another app sends it: no class named, only this app's package. */
    private fun resolve(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setClassName(info.packageName, info.name)
    }

    @Test
    fun linesLinkShowsTheLinesTab() {
        val link = resolve("cytadex://lines")
        assertEquals(HomeActivity::class.java.name, link.component!!.className)

        val activity = startHome(link).get()

        // The lines tab takes the link before the home page, which would open the line search.
        assertEquals(HomeTab.TRANSIT_TYPE_LINES, activity.currentTab)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun tripNotificationCancelLinkOpensItsScreen() {
        val link = resolve("cytadex://trip_notification_cancel?li=5&si=7")
        assertEquals(TripNotificationCancelActivity::class.java.name, link.component!!.className)

        val activity = Robolectric.buildActivity(TripNotificationCancelActivity::class.java, link).setup().get()

        assertFalse(activity.isFinishing)
        assertEquals("5", activity.lineId.toString())
    }
}
