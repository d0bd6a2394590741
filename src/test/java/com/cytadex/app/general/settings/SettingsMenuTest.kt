package com.cytadex.app.general.settings

import android.content.Intent
import android.os.Looper
import com.cytadex.app.R
import com.cytadex.app.general.settings.map.MapSettingsActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.design.view.list.ListItemView
import com.cytadex.feature.settings.about.AboutAndContactActivity
import app.home.HomeToolbarFragment
import app.settings.listeners.MapSettingsPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's menu opens the settings and about; a map setting changed there is stored. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Taps the item of the home screen's menu, in the shown tab's toolbar, and returns the screen it starts. */
    private fun tapHomeMenu(itemId: Int): Intent {
        val home = startHome(Intent(app, HomeActivity::class.java)).get()
        shadowOf(Looper.getMainLooper()).idle()
        // The shown tab's toolbar is the screen's action bar, which holds the menu.
        val tab = home.supportFragmentManager.findFragmentByTag(home.currentTab!!.name) as HomeToolbarFragment
        assertTrue(tab.toolbar.menu.performIdentifierAction(itemId, 0))
        return shadowOf(home).nextStartedActivity
    }

    private inline fun <reified T : android.app.Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun menuSettingsOpensMapSettingsWhoseTaxiButtonRowIsStored() {
        val settings = open<SettingsActivity>(tapHomeMenu(R.id.menu_settings))
        settings.requireViewById<ListItemView>(R.id.map_settings).performClick()
        val mapSettings = open<MapSettingsActivity>(shadowOf(settings).nextStartedActivity)
        val taxiButton = mapSettings.requireViewById<ListItemView>(R.id.taxi_floating_button_settings)
        assertTrue(taxiButton.isChecked)

        taxiButton.performClick()

        assertFalse(MapSettingsPrefs.taxiFloatingButtonKey.read(MapSettingsPrefs.getInstance(app).prefs))
    }

    @Test
    fun menuAboutOpensTheAboutScreen() {
        assertEquals(AboutAndContactActivity::class.java.name, tapHomeMenu(R.id.menu_about).component!!.className)
    }
}
