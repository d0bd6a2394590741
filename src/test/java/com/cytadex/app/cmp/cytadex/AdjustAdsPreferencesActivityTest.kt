/*
 * Drives the ads preferences activity's alert buttons. clickButton builds a fresh activity, clicks
 * the positive or negative button and asserts the activity finishes. It then returns the
 * personalized_ads value from the privacy_settings preferences.
 */
package com.cytadex.app.cmp.cytadex

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.cytadex.app.R
import com.cytadex.design.view.AlertMessageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ads preferences screen: accepting turns personalized ads on, rejecting off; each closes it. */
@RunWith(RobolectricTestRunner::class)
class AdjustAdsPreferencesActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun clickButton(positive: Boolean): Boolean {
        val activity = Robolectric.buildActivity(AdjustAdsPreferencesActivity::class.java,
            Intent(application, AdjustAdsPreferencesActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = activity.requireViewById<AlertMessageView>(R.id.alert_message)
        // The view's children: image, title, subtitle, positive and negative buttons.
        val button = (alert as ViewGroup).getChildAt(if (positive) 3 else 4)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertTrue(activity.isFinishing)
        // The default is the opposite of the expected value, so a click that stores nothing makes
        // the assertion fail.
        return application.getSharedPreferences("privacy_settings", Context.MODE_PRIVATE).getBoolean("personalized_ads", !positive)
    }

    @Test
    fun acceptAndRejectStoreTheChoiceAndClose() {
        // Both clicks share one preferences file; the rejection must overwrite the true written by
        // the acceptance.
        assertEquals(true, clickButton(positive = true))
        assertEquals(false, clickButton(positive = false))
    }
}
