package com.cytadex.app.reports.list

import android.content.Intent
import android.widget.TextView
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.placePhone
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.StandInRule
import com.cytadex.home.lines.search.SearchLineFragment
import lines.LinesPagerFragment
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
 * A line's reports reached as a user does: the launcher's first run has the backend stand-in create the user in its
 * first metro; on the lines tab line 12, which has two alerts, shows its service status, and a tap opens the line's
 * reports list with the reports the stand-in holds for it.
 */
@RunWith(RobolectricTestRunner::class)
class LineReportsFromLinesTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun aLinesStatusOnTheLinesTabOpensItsReports() {
        clearViewModelFactory()
        placePhone(52.0, -1.0)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)).setup().get()
        // waitFor returns whether the condition was met, and the assert fails on false.
        assertTrue(standIn.served().toString(), waitFor { home.isReady })
        home.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val tab = home.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        // The all-lines fragment is the one with a null transitType. singleOrNull gives null when
        // none or several match, so the helper yields null until exactly one is attached.
        fun allLines() = tab.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
        fun line12() = allLines()?.recyclerView?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewTexts(it).firstOrNull() == "12" } }
        assertTrue(standIn.served().toString(), waitFor { line12()?.findViewById<TextView>(R.id.alert)?.text?.isNotEmpty() == true })

        // The tap goes to the alert view itself, not the whole row.
        line12()!!.requireViewById<TextView>(R.id.alert).performClick()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(LinesReportsListActivity::class.java.name, started.component!!.className)
        // Robolectric only records the start, so the reports screen is built from the recorded
        // intent.
        val reports = Robolectric.buildActivity(LinesReportsListActivity::class.java, started).setup().get()
        assertTrue(standIn.served().toString(), waitFor { reports.recyclerView.childCount == 1 })
        // The single row's first two texts must be the report text and "Kim".
        assertEquals(listOf("Buses run late this morning", "Kim"), viewTexts(reports.recyclerView).take(2))
        assertTrue(waitFor { viewTexts(reports.requireViewById(R.id.reports_list_title)).contains("12") })
    }
}
