package com.cytadex.app.wla.arriva

import android.widget.Button
import com.cytadex.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The block screen waits for no app data and each of its buttons closes it. */
@RunWith(RobolectricTestRunner::class)
class ArrivaBlockScreenActivityTest {

    @Test
    fun theSwitchMetroButtonClosesTheScreen() {
        val activity = Robolectric.buildActivity(ArrivaBlockScreenActivity::class.java).setup().get()

        activity.requireViewById<Button>(R.id.switch_metro_button).performClick()

        assertTrue(activity.isFinishing)
    }
}
