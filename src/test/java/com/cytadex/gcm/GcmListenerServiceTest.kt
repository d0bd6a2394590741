/*
 * Drives GcmListenerService end to end. receive() passes data pairs as extras of a RECEIVE intent
 * to handleIntent on a joined thread. Tests then read posted notifications from the
 * NotificationManager shadow, using the push tag's hashCode as the notification id. open()
 * launches GcmNotificationActivity with a notification's content intent, checks that it finishes,
 * and returns the intent it started; tests launch that intent as the target screen. A command
 * message queues unique WorkManager work. Because WorkManagerImpl keeps its instance in static
 * fields, the @After step clears them by reflection. The stop test points requests at a
 * BackendStandIn and resets the API environment afterwards.
 */
package com.cytadex.gcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.request.ApiRequest
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.web.WebViewActivity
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
import standin.BackendStandIn

/**
 * A push message handed to the app's listener as the system hands it posts its notification with its payload's text, unless its
 * conditions drop it; opening the notification opens what the payload names; a command message reaches the app's callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class GcmListenerServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
    private val service = Robolectric.setupService(GcmListenerService::class.java)

    /** The system hands the service a message's data as the extras of a RECEIVE intent, which Firebase's service handles on its own worker thread. */
    private fun receive(vararg data: Pair<String, String>) = Thread {
        // Every data pair becomes a string extra next to the sender in from, as the message's data
        // map.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender@fcm.googleapis.com").apply {
            data.forEach { (key, value) -> putExtra(key, value) }
        })
    }.run { start(); join() }

    /**
     * Yields null when the notification has no EXTRA_TEXT.
     */
    private fun text(tag: String) = manager.getNotification(tag.hashCode()).extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Opens the notification posted for [tag], as a tap starts its content intent, and returns the intent of the screen it opens. */
    private fun open(tag: String): Intent {
        val opened = Robolectric.buildActivity(GcmNotificationActivity::class.java, shadowOf(manager.getNotification(tag.hashCode()).contentIntent).savedIntent).setup().get()
        // GcmNotificationActivity finishes itself once it has started the screen the payload
        // names.
        assertTrue(opened.isFinishing)
        return shadowOf(opened).nextStartedActivity
    }

    @After
    fun dropWorkManager() {
        // WorkManager keeps its instance in a static; the next test's application gets its own.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            // getDeclaredField throws if a field of that name is absent, and set(null, null)
            // clears a static field.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun frequentEntitiesCommandQueuesTheMetrosFrequentLineGroups() {
        receive("command" to "frequent_entities", "metro_id" to "5")

        // The unique work name ends with the metro id from the message, 5, and exactly one entry
        // must be queued under it.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.cytadex.favorites.frequent_lines.set_data_5").get()
        assertEquals(1, work.size)
    }

    @Test
    fun pushesOfTwoTypesShowTheirOwnTexts() {
        // Different tags give different notification ids, so the second push does not replace the
        // first.
        receive("type" to "url", "tag" to "push-1", "url" to "https://www.transit.example/news", "title" to "Lines")
        receive("type" to "user_message", "tag" to "push-4", "message" to "Hello")

        assertEquals("Lines", text("push-1"))
        assertEquals("Hello", text("push-4"))
    }

    @Test
    fun openingAUrlPushShowsTheWebScreenOnItsUrl() {
        receive("type" to "url", "tag" to "push-1", "url" to "https://www.transit.example/news", "title" to "Lines")

        // Robolectric records the started intent without launching it, so the web screen is built
        // from that intent here.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, open("push-1")).setup().get()
        assertEquals("https://www.transit.example/news", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun openingAStopPushShowsTheStandInsStop() {
        val standIn = BackendStandIn().start()
        try {
            useStandIn(standIn)
            storeUser("1")
            receive("type" to "stop", "tag" to "push-5", "stop_id" to "102")

            val stop = Robolectric.buildActivity(StopDetailActivity::class.java, open("push-5")).setup().get()
            // Null until the activity reports ready, so the toolbar is not read before then.
            val title = { if (stop.isReady) stop.findViewById<Toolbar>(R.id.tool_bar)!!.title.toString() else null }
            waitFor { title() == "Market Square" }
            assertEquals(standIn.served().toString(), "Market Square", title())
        } finally {
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }

    @Test
    fun openingATripPlanPushPlansItsPlaces() {
        // Places arrive as lat,lon strings in degrees and are compared after conversion with
        // LatLonE6.fromDegrees.
        receive("type" to "trip_plan", "tag" to "push-6", "origin" to "32.0853,34.7818", "origin_name" to "Home", "destination" to "32.07,34.79", "destination_name" to "Market")

        val input = Robolectric.buildActivity(TripPlanActivity::class.java, open("push-6")).setup().get().viewModel.uiInput.value!!
        assertEquals(LatLonE6.fromDegrees(32.0853, 34.7818), input.origin!!.coordinates)
        assertEquals("Home", input.origin!!.description)
        assertEquals(LatLonE6.fromDegrees(32.07, 34.79), input.destination!!.coordinates)
        assertEquals("Market", input.destination!!.description)
    }

    @Test
    fun tripConfirmationPushOffersItsAnswersAndAnAnswerTakesItAway() {
        receive("type" to "confirmation_notification", "tag" to "push-3", "trip_name" to "To work", "confirmation_payload" to "c-1")

        val posted = manager.getNotification("push-3".hashCode())
        // The three actions must appear in this order.
        assertEquals(listOf("Carbon push rate good", "Carbon push rate bad", "Carbon push rate didnt go"), posted.actions.map { it.title.toString() })

        val good = shadowOf(posted.actions[0].actionIntent).savedIntent
        val callbacks = Robolectric.setupService(GcmCallbackIntentService::class.java)
        // The first action, handled by the callback service, removes the notification.
        Thread { callbacks.onHandleIntent(good) }.run { start(); join() }
        assertNull(manager.getNotification("push-3".hashCode()))
    }

    @Test
    fun pushWithoutATagOrForAnotherClientVersionIsDropped() {
        // This push has no tag, and the next one's version condition does not match, so neither
        // posts anything.
        receive("type" to "user_message", "message" to "Hello")
        // The app is 5.185.0.1756; the condition asks for the exact version string.
        receive("type" to "user_message", "tag" to "push-2", "message" to "Hello", "client_version" to "5.185.0")

        assertTrue(manager.allNotifications.isEmpty())
    }
}
