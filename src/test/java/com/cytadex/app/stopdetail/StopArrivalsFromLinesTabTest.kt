package com.cytadex.app.stopdetail

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.arrivals.model.ArrivalStatus
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkation
import com.cytadex.data.arrivals.model.ArrivalTripInfo
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.placePhone
import com.cytadex.design.view.list.ListItemView
import com.cytadex.domain.arrivals.AbsoluteTripTime
import com.cytadex.domain.arrivals.RelativeTripTime
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.home.lines.search.SearchLineFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import lines.LinesPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * A stop's next departures reached as a user does: from the launcher's first run with the backend stand-in, the lines
 * tab's line 1 opens its details, whose stop Market Square opens the stop's details with each line's next times from
 * the arrivals the stand-in computes from its timetables; Central Station shows other times, and Old Bridge, whose
 * line 12 has no timetable, shows each line without departures.
 */
@RunWith(RobolectricTestRunner::class)
class StopArrivalsFromLinesTabTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    /** The line group's details opened from the lines tab's row, once its stops show. */
    private fun lineDetails(home: HomeActivity, number: String): LineDetailActivity {
        val tab = home.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        fun row() = tab.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
            ?.recyclerView?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewTexts(it).firstOrNull() == number } }
        assertTrue(standIn.served().toString(), waitFor { row() != null })
        row()!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LineDetailActivity::class.java.name, started.component!!.className)
        val line = Robolectric.buildActivity(LineDetailActivity::class.java, started).setup().get()
        val stops = line.requireViewById<LinearLayout>(R.id.line_detail_stops)
        assertTrue(standIn.served().toString(), waitFor { stops.childCount != 0 })
        return line
    }

    /** The details of the line's stop opened from its row: its rows once every line shows its departures. */
    private fun stopRows(line: LineDetailActivity, name: String): () -> List<String> {
        val stops = line.requireViewById<LinearLayout>(R.id.line_detail_stops)
        (0 until stops.childCount).map { stops.getChildAt(it) as ListItemView }.single { it.title.toString() == name }.performClick()
        val started = shadowOf(line).nextStartedActivity
        val screen = Robolectric.buildActivity(StopDetailActivity::class.java, started).setup().get()
        val rows = { (0 until (if (screen.isReady) screen.recyclerView.childCount else 0)).map { (screen.recyclerView.getChildAt(it) as TextView).text.toString() } }
        assertTrue(standIn.served().toString(), waitFor(30_000) { rows().isNotEmpty() && rows().all { '\n' in it } })
        return rows
    }

    /**
     * Line 1 to Harbour at its stop [index] of its pattern as the screen shows it: by the stand-in's timetable (data.json,
     * arrivals.timetables: from 05:30 London time every 12 minutes, 4 minutes between stops), its next three times.
     */
    private fun lineOneToHarbour(index: Int): String {
        val component = (app as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
        val mapper = ScheduleTripTimeMapper(component.appConfigurationProvider.get(), component.formatUseCasesProvider.get())
        val now = System.currentTimeMillis()
        val atStop = ZonedDateTime.now(ZoneId.of("Europe/London")).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli() + (330 + index * 4) * 60_000L
        val trip = maxOf(0, Math.floorDiv(now - atStop + 720_000 - 1, 720_000L))
        val id = MetroEntityId("1", "10011")
        val times = mapper.createTripTimes(Schedule((0..2).map {
            val time = UtcTime(atStop + (trip + it) * 720_000)
            Arrival(ArrivalStatus.ON_TIME, time, null, time, null, false, ArrivalTripInfo("t", id, index, 3, id, id, null, null),
                null, null, null, null, ArrivalStopEmbarkation.ALL_AVAILABLE)
        }))
        return "1 Harbour\n" + times.joinToString(", ") { if (it is RelativeTripTime) it.formattedMinutesWithUnits else (it as AbsoluteTripTime).formattedTime }
    }

    @Test
    fun aStopOfALineOnTheLinesTabShowsTheNextTimesOfEachOfItsLines() {
        clearViewModelFactory()
        placePhone(52.0, -1.0)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)).setup().get()
        assertTrue(standIn.served().toString(), waitFor { home.isReady })
        home.selectTab(HomeTab.TRANSIT_TYPE_LINES)

        // Line 1 runs Central Station - Market Square - Harbour; at Market Square lines 1 and T1 each way have times.
        val lineOne = lineDetails(home, "1")
        val market = stopRows(lineOne, "Market Square")
        assertTrue(market().toString(), market().none { it.endsWith(app.getString(R.string.stop_details_no_departures)) })
        assertTrue(market().toString(), waitFor { lineOneToHarbour(1) in market() })
        val central = stopRows(lineOne, "Central Station")
        assertTrue(central().toString(), waitFor { lineOneToHarbour(0) in central() })
        assertNotEquals(market().sorted(), central().sorted())

        // Line 12 runs University - Central Station - Old Bridge and has no service: Old Bridge's lines have no departures.
        val oldBridge = stopRows(lineDetails(home, "12"), "Old Bridge")
        assertEquals(listOf("12 Old Bridge", "12 University").map { it + "\n" + app.getString(R.string.stop_details_no_departures) }, oldBridge().sorted())
    }
}
