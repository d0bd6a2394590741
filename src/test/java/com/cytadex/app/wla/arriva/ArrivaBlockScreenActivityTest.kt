/*
 * Builds the block screen activity without extras and clicks its two buttons, reading each started
 * intent from Robolectric's shadow in the order the intents were started.
 */
package com.cytadex.app.wla.arriva

import android.content.Intent
import android.widget.Button
import com.cytadex.app.R
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The block screen waits for no app data; its buttons open the metro chooser and the block screen's link. */
@RunWith(RobolectricTestRunner::class)
class ArrivaBlockScreenActivityTest {

    @Test
    fun theButtonsOpenTheMetroChooserAndTheDownloadLink() {
        val activity = Robolectric.buildActivity(ArrivaBlockScreenActivity::class.java).setup().get()

        activity.requireViewById<Button>(R.id.switch_metro_button).performClick()
        // nextStartedActivity takes the oldest started intent, so the next read gets the link
        // rather than the chooser.
        assertEquals(ChangeMetroActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        activity.requireViewById<Button>(R.id.download_button).performClick()
        val link = shadowOf(activity).nextStartedActivity
        // The download button opens its link with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://link.example/block-screen", link.dataString)
    }
}
