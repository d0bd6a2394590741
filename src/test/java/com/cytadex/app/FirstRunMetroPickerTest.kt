package com.cytadex.app

import android.app.Activity
import android.content.Intent
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.placePhone
import com.cytadex.feature.settings.metro.select.SelectMetroActivity
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * The first run with the phone outside every metro of the backend stand-in: the launcher opens the metro selection, the user
 * taps the country and then one of its metros, and the user is created in that metro.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunMetroPickerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun theUserPicksACountryThenAMetroAndIsCreatedThere() {
        clearViewModelFactory()
        placePhone(0.0, 0.0)
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)).setup().get()
        assertTrue(standIn.served().toString(), waitFor { shadowOf(home).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(listOf(SelectMetroActivity::class.java.name, 1042), listOf(pick.intent.component!!.className, pick.requestCode))

        val select = Robolectric.buildActivity(SelectMetroActivity::class.java, pick.intent).setup().get()
        assertTrue(waitFor { "United Kingdom" in ComposeTree.texts(select) })
        ComposeTree.click(select, "United Kingdom")
        // The country's metros change only the lazy list's items, which Compose lays out on the window's next draw. Robolectric draws no
        // window, in any host (its ViewRootImpl is never app-visible), so the root is laid out here as a frame would, as Compose's test rule does.
        ComposeTree.findRoot(select.window.decorView)!!.measureAndLayoutForTest()
        assertTrue(ComposeTree.texts(select).toString(), "Lakeside" in ComposeTree.texts(select))
        ComposeTree.click(select, "Lakeside")
        assertTrue(select.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        shadowOf(home).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)

        val users = ((app as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
        assertTrue(standIn.served().toString(), waitFor { home.isReady })
        assertEquals("2", runBlocking { users.user.first() }!!.metroId)
    }
}
