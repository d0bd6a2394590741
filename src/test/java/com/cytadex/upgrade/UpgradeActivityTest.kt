/*
 * Tests UpgradeManager's version check and the UpgradeActivity screen. saveMinimumVersion writes
 * the minimum straight into the manager's shared preferences. The last test stores a configuration
 * whose MINIMUM_SUPPORTED_VERSION is above the installed version through the repository's private
 * local data source, reached by reflection. It shows that home opens the upgrade screen, that the
 * screen's positive button restarts home, and that home then opens the upgrade screen again.
 * homeOpens builds a home activity and polls for the activity it starts.
 */
package com.cytadex.upgrade

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.cytadex.app.AppComponent
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.waitFor
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.user.storeUser
import com.cytadex.design.view.AlertMessageView
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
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

    /**
     * commit() writes synchronously, so the next isUpgradeRequired call already reads the new
     * value.
     */
    private fun saveMinimumVersion(version: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.cytadex.upgrade_manager", Context.MODE_PRIVATE)
            .edit().putString("minimal_supported_version", version).commit()
    }

    @Test
    fun onlyASavedVersionAboveTheInstalledOneRequiresAnUpgrade() {
        val app = RuntimeEnvironment.getApplication()
        // With nothing saved, no upgrade is required.
        assertFalse(UpgradeManager.isUpgradeRequired(app))
        saveMinimumVersion("5.185.0.1756")
        // A saved version not above the installed one requires nothing; the next one, above it,
        // does.
        assertFalse(UpgradeManager.isUpgradeRequired(app))
        saveMinimumVersion("5.186.0.0")
        assertTrue(UpgradeManager.isUpgradeRequired(app))
    }

    @Test
    fun theScreenRestartsTheAppFromHomeWhenNoUpgradeIsRequired() {
        // Nothing is saved in this test, so the screen finds no upgrade required and starts home
        // right away.
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun theScreenStaysWhileAnUpgradeIsRequired() {
        saveMinimumVersion("6.0.0.0")
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        // Null means the screen started no activity and stays shown.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun updateNowRestartsTheAppIntoTheScreenAgainWhileTheMetroRequiresAnUpgrade() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        val repository = component.configurationRepositoryProvider.get() as DefaultConfigurationRepository
        // The data source is a private field of the repository, read by reflection to write a
        // configuration directly.
        val configurations = repository.javaClass.getDeclaredField("localDataSource").apply { isAccessible = true }.get(repository) as DefaultConfigurationLocalDataSource
        // The stored minimum is above the installed version, so home must redirect.
        runBlocking { configurations.setConfiguration("1", ConfigurationEntity(0, "1", mapOf("MINIMUM_SUPPORTED_VERSION" to "9.0.0.0"), "3")) }

        /** The screen the home screen of [intent] opens once it has loaded the configuration. */
        fun homeOpens(intent: Intent?): Intent? {
            val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            var started: Intent? = null
            // nextStartedActivity consumes each recorded start, so the elvis keeps an intent
            // already found until the wait ends.
            waitFor { started = shadowOf(home).nextStartedActivity ?: started; started != null }
            return started
        }
        val blocked = homeOpens(null)
        assertEquals(UpgradeActivity::class.java.name, blocked?.component?.className)
        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java, blocked).setup().get()
        val alert = upgrade.requireViewById<AlertMessageView>(com.cytadex.R.id.alert_message)
        (AlertMessageView::class.java.getDeclaredField("positiveButton").apply { isAccessible = true }.get(alert) as Button).performClick()

        val restarted = shadowOf(upgrade).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restarted.component!!.className)
        // The restart does not clear the requirement, so home sends the user back to the upgrade
        // screen.
        assertEquals(UpgradeActivity::class.java.name, homeOpens(restarted)?.component?.className)
    }
}
