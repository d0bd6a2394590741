/*
 * Posts a push notification through NotificationPublishTask and drives GcmCallbackIntentService
 * with its intents. The first test checks that the posted notification's content intent targets
 * GcmNotificationActivity and that the push tag is recorded under active_push_id in push_history.
 * It then runs the delete intent through the service and expects that record cleared. The second
 * test sends hand-built action-clicked intents: an unknown action leaves the notification posted,
 * and CARBON_GOOD cancels it. Publishing and handling run on a joined worker thread before
 * anything is asserted.
 */
package com.cytadex.gcm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cytadex.gcm.notification.GcmNotification
import com.cytadex.gcm.payload.UrlPayload
import gcm.notify.NotificationPublishTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push notification is posted through the notification manager; the callback service handles its dismissal and its actions. */
@RunWith(RobolectricTestRunner::class)
class GcmCallbackIntentServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    /**
     * The manager shadow is queried by the id 7, and push-1 is the tag expected in the push
     * history.
     */
    private val notification = GcmNotification(7, UrlPayload("push-1", "https://transit.example/a", null, false))

    /**
     * join only waits for the thread, and an exception thrown inside block is not rethrown here,
     * so failures surface through the assertions that follow.
     */
    private fun offMainThread(block: () -> Unit) = Thread(block).run { start(); join() }

    /**
     * Null when no push is recorded as active.
     */
    private fun activePushId() = app.getSharedPreferences("push_history", Context.MODE_PRIVATE).getString("active_push_id", null)

    @Test
    fun postedNotificationOpensTheActivityAndItsDismissalReachesTheService() {
        offMainThread { NotificationPublishTask(app, notification).run() }

        val posted = shadowOf(manager).getNotification(7)
        // savedIntent is the Intent wrapped by the PendingIntent, so its component names the
        // activity the tap would start.
        assertEquals(GcmNotificationActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        assertEquals("push-1", activePushId())

        val dismiss = shadowOf(posted.deleteIntent).savedIntent
        val service = Robolectric.setupService(GcmCallbackIntentService::class.java)
        offMainThread { service.onHandleIntent(dismiss) }
        assertNull(activePushId())
    }

    @Test
    fun autoDismissActionCancelsTheNotificationAndAnUnknownActionDoesNothing() {
        offMainThread { NotificationPublishTask(app, notification).run() }
        val service = Robolectric.setupService(GcmCallbackIntentService::class.java)
        // Carries the same notification id 7 and payload as the posted notification, so the
        // service acts on that notification.
        fun click(action: String) = Intent("com.cytadex.gcm.notification.callback.action.notification_action_clicked")
            .putExtra("com.cytadex.gcm.notification.callback.extra.notification_id", 7)
            .putExtra("com.cytadex.gcm.notification.callback.extra.gcm_notification", notification)
            .putExtra("com.cytadex.gcm.notification.callback.extra.notification_action", action)

        // The unknown action is tried first, while the notification is still posted; after
        // CARBON_GOOD there would be nothing left to tell the two cases apart.
        offMainThread { service.onHandleIntent(click("NOT_AN_ACTION")) }
        assertNotNull(shadowOf(manager).getNotification(7))

        offMainThread { service.onHandleIntent(click("CARBON_GOOD")) }
        assertNull(shadowOf(manager).getNotification(7))
    }
}
