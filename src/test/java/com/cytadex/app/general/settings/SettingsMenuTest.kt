/*
 * Drives the settings screens reached from the home screen's menu. tapHomeMenu starts the home
 * screen, triggers a menu item on the current tab's toolbar and returns the intent Robolectric
 * recorded. open checks that this intent names the expected class and then builds that activity,
 * so each screen is reached by the path a user takes. The accessibility test runs against a
 * started BackendStandIn, waits for Compose text, taps it and polls the repository until the
 * choice is stored. Its finally block resets the shared ApiRequest.environmentConfig and stops the
 * server, even when an assertion fails.
 */
package com.cytadex.app.general.settings

import android.content.Intent
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.general.settings.map.MapSettingsActivity
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import com.cytadex.design.view.list.ListItemView
import com.cytadex.feature.accessibility.AccessibilityPreferencesActivity
import com.cytadex.feature.settings.about.AboutAndContactActivity
import app.home.HomeToolbarFragment
import app.request.ApiRequest
import app.settings.listeners.MapSettingsPrefs
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The home screen's menu opens the settings and about; a map setting changed there is stored. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    /**
     * This is the application the helpers use to build intents and read strings and preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the item of the home screen's menu, in the shown tab's toolbar, and returns the screen it starts. */
    private fun tapHomeMenu(itemId: Int): Intent {
        // startHome returns only after the home screen reports itself ready, so its tabs and
        // toolbar exist.
        val home = startHome(Intent(app, HomeActivity::class.java)).get()
        // The shown tab's toolbar is the screen's action bar, which holds the menu.
        val tab = home.supportFragmentManager.findFragmentByTag(home.currentTab!!.name) as HomeToolbarFragment
        // performIdentifierAction returns true only if some handler took the item, so a menu item
        // with no handler fails here.
        assertTrue(tab.toolbar.menu.performIdentifierAction(itemId, 0))
        return shadowOf(home).nextStartedActivity
    }

    private inline fun <reified T : android.app.Activity> open(intent: Intent): T {
        // A wrong destination fails here with both class names, before a mismatched activity is
        // built.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun menuSettingsOpensMapSettingsWhoseTaxiButtonRowIsStored() {
        val settings = open<SettingsActivity>(tapHomeMenu(R.id.menu_settings))
        settings.requireViewById<ListItemView>(R.id.map_settings).performClick()
        val mapSettings = open<MapSettingsActivity>(shadowOf(settings).nextStartedActivity)
        val taxiButton = mapSettings.requireViewById<ListItemView>(R.id.taxi_floating_button_settings)
        // The taxi button row starts checked, so one click must turn it off.
        assertTrue(taxiButton.isChecked)

        taxiButton.performClick()

        // The toggled value is read straight from the MapSettingsPrefs preferences, which proves
        // the click was stored.
        assertFalse(MapSettingsPrefs.taxiFloatingButtonKey.read(MapSettingsPrefs.getInstance(app).prefs))
    }

    @Test
    fun menuAboutOpensTheAboutScreen() {
        assertEquals(AboutAndContactActivity::class.java.name, tapHomeMenu(R.id.menu_about).component!!.className)
    }

    @Test
    fun settingsAccessibilityShowsTheStandInMetrosTypesAndStoresATappedOne() {
        // The server starts before the try block, so the finally block always has a started server
        // to stop.
        val standIn = BackendStandIn().start()
        try {
            // The component is taken up front so the accessibility repository can be read after
            // the tap.
            val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
            // The app is pointed at the server and the user is stored before the settings screen
            // is built, so the screen loads metro 1's configuration.
            useStandIn(standIn)
            storeUser("1")
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            settings.requireViewById<ListItemView>(R.id.accessibility).performClick()
            val accessibility = open<AccessibilityPreferencesActivity>(shadowOf(settings).nextStartedActivity)
            val routes = app.getString(com.cytadex.feature.accessibility.R.string.settings_accessibility_routes_title)
            // waitFor runs the main looper for up to 15 seconds until the Compose tree shows the
            // routes title.
            waitFor { routes in ComposeTree.texts(accessibility) }
            // Metro 1's configuration lists accessible routes and hidden micro-mobility, not train assistance.
            val texts = ComposeTree.texts(accessibility)
            // The failure message lists every text on screen.
            assertTrue(texts.toString(), routes in texts)
            assertFalse(app.getString(com.cytadex.feature.accessibility.R.string.settings_accessibility_train_assistance_title) in texts)

            ComposeTree.click(accessibility, routes)

            // The tap stores it from the main thread's scope, so the looper runs while the test waits.
            val repository = component.accessibilityPreferencesRepositoryProvider.get()
            // Reads the first emitted preferences. The value stays null until the tap has been
            // stored, so the wait below polls for a non-null value.
            fun stored() = runBlocking { repository.preferences.first() }.isTripPlanAccessibleRouteOn
            waitFor { stored() != null }
            assertEquals(true, stored())
        } finally {
            // environmentConfig is shared beyond this test, so it is cleared to keep later tests
            // off the stopped server.
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }
}
