package com.cytadex.feature.ticketing.sms

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.userconfig.AppConfig
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsTicketsDialogResultTest {

    private val context = RuntimeEnvironment.getApplication()

    private val viewModel = SmsTicketsViewModel(
        CoroutineScope(Dispatchers.IO),
        AppConfig(1, emptyMap()),
        PreferenceDataStoreFactory.create {
            File(Files.createTempDirectory("ticketing").toFile(), "ticketing.preferences_pb")
        },
    )

    /** Keeps the state subscribed and runs the main looper until the state settles on [expected]. */
    private fun awaitDoNotShowDialogAgain(expected: Boolean) {
        val subscription = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.dialogState.collect {} }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.dialogState.value.doNotShowDialogAgain == expected) {
                subscription.cancel()
                return
            }
            Thread.sleep(10)
        }
        subscription.cancel()
        assertEquals(expected, viewModel.dialogState.value.doNotShowDialogAgain)
    }

    private fun assertSmsAppOpened() {
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("smsto:" + context.getString(resources.R.string.ataf_phone_number), intent.dataString)
        assertEquals(context.getString(resources.R.string.ataf), intent.getStringExtra("sms_body"))
    }

    @Test
    fun theOptOutIsKeptAndEveryChoiceOpensTheSmsApp() {
        val onResult = SmsTicketsDialogResultHandler(viewModel, context)
        awaitDoNotShowDialogAgain(false)

        onResult(true)
        assertSmsAppOpened()
        awaitDoNotShowDialogAgain(true)

        // Buying straight away (no dialog) passes null, which leaves the stored opt-out as it is.
        onResult(null)
        assertSmsAppOpened()
        Thread.sleep(100)
        awaitDoNotShowDialogAgain(true)
    }
}
