package com.cytadex.app.wla.arriva

import android.content.Intent
import android.widget.Button
import com.cytadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The block screen waits for no app data; its switch metro button closes it and its download button opens the block screen link. */
@RunWith(RobolectricTestRunner::class)
class ArrivaBlockScreenActivityTest {

    @Test
    fun theSwitchMetroButtonClosesTheScreen() {
        val activity = Robolectric.buildActivity(ArrivaBlockScreenActivity::class.java).setup().get()

        activity.requireViewById<Button>(R.id.switch_metro_button).performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDownloadButtonOpensTheBlockScreenLink() {
        val activity = Robolectric.buildActivity(ArrivaBlockScreenActivity::class.java).setup().get()

        activity.requireViewById<Button>(R.id.download_button).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://link.example/block-screen", started.dataString)
    }
}
