package com.cytadex.upgrade

import android.content.Context
import com.cytadex.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeActivityTest {

    private fun saveMinimumVersion(version: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.cytadex.upgrade_manager", Context.MODE_PRIVATE)
            .edit().putString("minimal_supported_version", version).commit()
    }

    @Test
    fun onlyASavedVersionAboveTheInstalledOneRequiresAnUpgrade() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(UpgradeManager.isUpgradeRequired(app))
        saveMinimumVersion("5.185.0.1756")
        assertFalse(UpgradeManager.isUpgradeRequired(app))
        saveMinimumVersion("5.186.0.0")
        assertTrue(UpgradeManager.isUpgradeRequired(app))
    }

    @Test
    fun theScreenRestartsTheAppFromHomeWhenNoUpgradeIsRequired() {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun theScreenStaysWhileAnUpgradeIsRequired() {
        saveMinimumVersion("6.0.0.0")
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
