/*
 * Checks that NotificationsPermissionActivity, started with an Intent in its
 * activity_to_start_on_finish extra, starts that Intent and finishes when its dismiss button is
 * clicked.
 */
package com.cytadex.notifications

import android.content.Intent
import android.view.View
import com.cytadex.feature.settings.about.AboutAndContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.R

@RunWith(RobolectricTestRunner::class)
class NotificationsPermissionActivityTest {

    @Test
    fun notNowOpensThePendingScreenAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val pending = Intent(app, AboutAndContactActivity::class.java)
        val intent = Intent(app, NotificationsPermissionActivity::class.java).putExtra("activity_to_start_on_finish", pending)
        val activity = Robolectric.buildActivity(NotificationsPermissionActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.dismiss_button)!!.performClick()

        // Only the started Intent's class name is compared, so any target would do;
        // AboutAndContactActivity gives a name that is easy to recognise.
        assertEquals(AboutAndContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
