/*
 * Drives the app from a stored user's home screen, through the toolbar's settings item, to the
 * metro language screen, and then reads the rendered Compose text. Robolectric only records the
 * activities an app starts, so each hop checks the recorded intent's target class and then builds
 * that activity by hand from the intent. The view model factory is cleared and user "1" is stored
 * before startHome is called.
 */
package com.cytadex.feature.settings.language

import app.home.HomeToolbarFragment
import com.cytadex.app.R
import com.cytadex.app.general.settings.SettingsActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import com.cytadex.design.view.list.ListItemView
import compose.ComposeTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The home menu's settings open the metro language screen, which lists the language the stand-in's metro data is in. */
@RunWith(RobolectricTestRunner::class)
class MetroLanguageSettingTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun settingsMetroLanguageListsTheMetrosLanguage() {
        clearViewModelFactory()
        storeUser("1")
        val home = startHome().get()
        // The current tab's fragment is found by using the tab's name as its fragment tag. The
        // cast throws if that fragment is not a HomeToolbarFragment.
        val tab = home.supportFragmentManager.findFragmentByTag(home.currentTab!!.name) as HomeToolbarFragment
        assertTrue(tab.toolbar.menu.performIdentifierAction(R.id.menu_settings, 0))
        val settingsStart = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settingsStart.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, settingsStart).setup().get()

        settings.requireViewById<ListItemView>(R.id.metro_language_setting).performClick()
        val languageStart = shadowOf(settings).nextStartedActivity
        assertEquals(ChangeMetroLanguageActivity::class.java.name, languageStart.component!!.className)
        val language = Robolectric.buildActivity(ChangeMetroLanguageActivity::class.java, languageStart).setup().get()

        // Riverton's data is in English ("en"), named in itself.
        val shown = waitFor { "English" in ComposeTree.texts(language) }
        // The message lists every text found, so a failure shows what the screen rendered instead.
        assertTrue(ComposeTree.texts(language).toString(), shown)
    }
}
