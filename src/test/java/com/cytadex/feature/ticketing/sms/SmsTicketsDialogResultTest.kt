/*
 * Checks SmsTicketsDialogResultHandler. Every call opens the SMS app with a fixed number and body.
 * A Boolean result is stored as the dialog opt-out in a preferences DataStore, while null leaves
 * the stored value alone. The DataStore is a real one on a fresh temporary file, so the test waits
 * on its data flow for writes that land on the DataStore's own thread.
 */
package com.cytadex.feature.ticketing.sms

import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.userconfig.AppConfig
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsTicketsDialogResultTest {

    private val context = RuntimeEnvironment.getApplication()

    // Own threads, so that work other tests leave on the shared dispatchers can't hold this one up.
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    /**
     * A new temporary directory per test instance, so the preferences file starts empty on every
     * run.
     */
    private val ticketingPreferences = PreferenceDataStoreFactory.create(scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())) {
        File(Files.createTempDirectory("ticketing").toFile(), "ticketing.preferences_pb")
    }

    /**
     * The view model writes to the same DataStore the assertions read.
     */
    private val viewModel = SmsTicketsViewModel(scope, AppConfig(1, emptyMap()), ticketingPreferences)

    /**
     * The key name must match the one the view model writes under, or awaitStoredOptOut times out.
     */
    private val optOutKey = booleanPreferencesKey("sms_tickets_do_not_show_dialog_again")

    /** Waits until the stored opt-out is [expected]. */
    private fun awaitStoredOptOut(expected: Boolean) = runBlocking {
        // first suspends until a snapshot matches. withTimeout turns a missing write into a
        // failure after ten seconds instead of a hang.
        withTimeout(10_000) { ticketingPreferences.data.first { it[optOutKey] == expected } }
    }

    private fun assertSmsAppOpened() {
        // The start is recorded on the application because the handler was given the application
        // context.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("smsto:" + context.getString(resources.R.string.ataf_phone_number), intent.dataString)
        assertEquals(context.getString(resources.R.string.ataf), intent.getStringExtra("sms_body"))
    }

    @Test
    fun theOptOutIsKeptAndEveryChoiceOpensTheSmsApp() {
        val onResult = SmsTicketsDialogResultHandler(viewModel, context)

        onResult(true)
        assertSmsAppOpened()
        awaitStoredOptOut(true)

        // Buying straight away (no dialog) passes null, which leaves the stored opt-out as it is.
        onResult(null)
        assertSmsAppOpened()
        // A null result writes nothing, so there is no change to wait for. The short sleep only
        // gives a stray write time to land before the read.
        Thread.sleep(100)
        assertEquals(true, runBlocking { ticketingPreferences.data.first()[optOutKey] })
    }
}
