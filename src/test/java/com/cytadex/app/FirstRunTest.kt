package com.cytadex.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.request.ApiRequest
import com.cytadex.CytadexApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.storeUser
import com.cytadex.home.lines.search.SearchLineFragment
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import lines.LinesPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import viewpager.PagerAdapterWrapper

/**
 * The first run end to end, with the app's environment pointed at the backend stand-in: the launcher,
 * the user of the stand-in's first metro, its configuration and metro loaded from the stand-in, and the
 * lines tab showing the stand-in's lines.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLinesTabShowsTheLinesOfTheUsersMetroFromTheStandIn() {
        runBlocking {
            component.environmentBridgeProvider.get().setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts()))
        }
        storeUser("1")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, HomeActivity::class.java))

        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        activity.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        waitFor { fragment.pager.adapter != null }

        // The favourites, every line, then the metro's transit types: bus (3) and tram (0).
        val adapter = (fragment.pager.adapter as PagerAdapterWrapper).pagerAdapter as LinesPagerFragment.LinesPagerAdapter
        assertEquals(listOf(-2, -1, 3, 0), adapter.tabIds.map { it.value })
        fun allLines() = fragment.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
        waitFor { (allLines()?.adapter?.itemCount ?: 0) == 3 }
        val shown = texts(allLines()!!.recyclerView)
        assertTrue(shown.toString(), "Central Station - Harbour" in shown)
        assertTrue(standIn.served().toString(), "GET 3/0/en/line_search_data_1.gz 200" in standIn.served())
    }
}
