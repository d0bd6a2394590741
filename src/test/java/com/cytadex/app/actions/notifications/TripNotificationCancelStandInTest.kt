package com.cytadex.app.actions.notifications

import android.content.Intent
import android.net.Uri
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/**
 * The trip notification cancel link, answered by the backend stand-in: line 1's trip to Harbour
 * (10011) at Market Square (102) is unsubscribed and the screen says so; at Old Bridge (105), where
 * that line does not call, the server's refusal is told.
 */
@RunWith(RobolectricTestRunner::class)
class TripNotificationCancelStandInTest {

    private val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    private fun confirm(link: String): TripNotificationCancelActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, TripNotificationCancelActivity::class.java)
        val screen = Robolectric.buildActivity(TripNotificationCancelActivity::class.java, intent).setup().get()
        screen.findViewById<android.view.View>(R.id.positive_button)!!.performClick()
        assertTrue(standIn.served().toString(), waitFor { screen.isFinishing })
        return screen
    }

    @Test
    fun theLineAtItsStopIsUnsubscribedAndAnotherStopRefused() {
        val screen = confirm("app://trip_notification_cancel?li=10011&si=102")
        assertEquals(screen.getString(R.string.live_arrival_update_cancel_success), ShadowToast.getTextOfLatestToast())

        confirm("app://trip_notification_cancel?li=10011&si=105")
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Line 10011 does not call at stop 105"))
    }
}
