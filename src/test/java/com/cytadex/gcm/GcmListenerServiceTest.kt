package com.cytadex.gcm

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message handed to the app's listener as the system hands it posts its notification, unless its conditions drop it; a command message reaches the app's callbacks. */
@RunWith(RobolectricTestRunner::class)
class GcmListenerServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    private val service = Robolectric.setupService(GcmListenerService::class.java)

    /** The system hands the service a message's data as the extras of a RECEIVE intent, which Firebase's service handles on its own worker thread. */
    private fun receive(vararg data: Pair<String, String>) = Thread {
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender@fcm.googleapis.com").apply {
            data.forEach { (key, value) -> putExtra(key, value) }
        })
    }.run { start(); join() }

    @After
    fun dropWorkManager() {
        // WorkManager keeps its instance in a static; the next test's application gets its own.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun frequentEntitiesCommandQueuesTheMetrosFrequentLineGroups() {
        receive("command" to "frequent_entities", "metro_id" to "5")

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.cytadex.favorites.frequent_lines.set_data_5").get()
        assertEquals(1, work.size)
    }

    @Test
    fun pushWithTheAppsPayloadPostsItsNotification() {
        receive("type" to "url", "tag" to "push-1", "url" to "cytadex://lines", "title" to "Lines")

        val posted = manager.getNotification("push-1".hashCode())
        assertEquals(GcmNotificationActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun tripConfirmationPushOffersItsAnswersAndAnAnswerTakesItAway() {
        receive("type" to "confirmation_notification", "tag" to "push-3", "trip_name" to "To work", "confirmation_payload" to "c-1")

        val posted = manager.getNotification("push-3".hashCode())
        assertEquals(listOf("Carbon push rate good", "Carbon push rate bad", "Carbon push rate didnt go"), posted.actions.map { it.title.toString() })

        val good = shadowOf(posted.actions[0].actionIntent).savedIntent
        val callbacks = Robolectric.setupService(GcmCallbackIntentService::class.java)
        Thread { callbacks.onHandleIntent(good) }.run { start(); join() }
        assertNull(manager.getNotification("push-3".hashCode()))
    }

    @Test
    fun pushForAnotherClientVersionIsDropped() {
        // The app is 5.185.0.1756; the condition asks for the exact version string.
        receive("type" to "user_message", "tag" to "push-2", "message" to "Hello", "client_version" to "5.185.0")

        assertTrue(manager.allNotifications.isEmpty())
    }
}
