/*
 * Checks that the resume-trip receiver, called directly with a publish action that carries an
 * alarm id, a history item and a destination, posts a notification titled with that destination.
 * Tapping it opens ResumeTripActivity, which carries the history screen's intent for item h42. A
 * second case turns the app's notifications off first and expects nothing to be posted. Both cases
 * go through publish, which also checks that the manifest declares the receiver, and both read the
 * Robolectric shadow of the application's notification manager.
 */
package com.cytadex.app.resumetrip

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cytadex.app.R
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The resume-trip alarm's broadcast, delivered to the receiver the manifest registers, posts the
 * notification whose tap opens, through ResumeTripActivity, the history screen of the suggested trip.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeTripBroadcastReceiverTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java)!!)

    private fun publish() {
        // getReceiverInfo throws NameNotFoundException when the manifest does not declare this
        // receiver, so the test fails there in that case; the returned info is unused.
        app.packageManager.getReceiverInfo(ComponentName(app, ResumeTripBroadcastReceiver::class.java), 0)
        ResumeTripBroadcastReceiver().onReceive(
            app,
            Intent("com.cytadex.resumetrip.action.publish_notification")
                .putExtra(ResumeTripActivity.EXTRA_ALARM_ID, "a7")
                .putExtra("historyItemId", "h42")
                .putExtra("destination", "Work"),
        )
    }

    @Test
    fun aSuggestedTripsNotificationOpensItsHistoryScreen() {
        publish()

        val posted = manager.getNotification(R.id.resume_trip_notification)
        assertEquals(app.getString(R.string.resume_suggested_push_ios, "Work"), posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // savedIntent is the intent the content PendingIntent was built from, so the tap's
        // destination can be read without sending it.
        val click = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ResumeTripActivity::class.java.name, click.component!!.className)
        val target = click.getParcelableExtra(ResumeTripActivity.EXTRA_TARGET_INTENT, Intent::class.java)!!
        assertEquals(HistoryTripPlanActivity::class.java.name, target.component!!.className)
        assertEquals("h42", target.getStringExtra("historyTripPlanId"))
    }

    @Test
    fun nothingIsPostedWhileTheAppsNotificationsAreOff() {
        // With this, the shadow manager reports notifications as disabled, and the test expects
        // the receiver to post nothing.
        manager.setNotificationsEnabled(false)

        publish()

        assertTrue(manager.allNotifications.isEmpty())
    }
}
