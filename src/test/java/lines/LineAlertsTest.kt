package lines

import android.content.Context
import android.widget.TextView
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.home.waitFor
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.app.reports.list.LinesReportsListActivity
import com.cytadex.app.reports.list.ReportsListActivity
import com.cytadex.design.view.list.ListItemView
import android.view.View
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.storeUser
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitType
import com.telmezo.cytadex.protocol.dordeNex.MVAffectedLine
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesRequest
import com.telmezo.cytadex.protocol.dordeNex.MVGetDordeNexByLinesResponse
import com.telmezo.cytadex.protocol.dordeNex.MVLineAlertDigest
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory
import component.GeneratedComponentOwner
import config.AppConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity

/**
 * A line's service alerts (DordeNexByLinesRequest): the lines tab's line rows show the status of the
 * lines the server has alerts for, and a line's one alert opens; a line's details show the status
 * too, and its several alerts open the line's reports list, as the tab's do.
 */
@RunWith(RobolectricTestRunner::class)
class LineAlertsTest {

    /**
     * Requests for the secureApp server come here, at the root path.
     */
    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    /** The lines tab of a user's metro with line group 12, its every-lines page listed with the server's alerts. */
    private fun linesTab(vararg alertIds: String): Pair<HomeActivity, SearchLineFragment> {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        // Stores user 1, revision 5 for metro 1 and one searchable line group, which becomes the
        // tab's single row.
        runBlocking {
            storeUser("1")
            val database = component.gtfsDatabaseProvider.get()
            database.gtfsRevisionDao().updateMetroRevision("1", "5")
            database.searchableLineGroupDao().upsert(SearchableLineGroupsInfoEntity("1", "5", ""), listOf(
                SearchableLineGroupEntity("1", "5", "", "12", "3", "Bus", null, null, 1, 0, null, "12", null,
                    "Centrum - Depot", null, "12", null, null, null, null)))
        }
        // The descriptor matches the stored metro and revision and lists a single bus transit
        // type.
        val descriptor = MetroDescriptor(ServerId(1), 5L)
        descriptor.transitTypes = listOf(
            TransitType(ServerId(3), "Bus", R.string.transit_type_default_bus, TransitType.VehicleType.BUS, TransitType.ViewType.DEFAULT))
        // Each part loader is replaced by one that builds its value locally.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = MetroContext(descriptor)
        }
        // At alerts version 0 the line alerts are answered locally with none; the server's configuration sets it.
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = AppConfiguration(mapOf("SERVICE_ALERTS_VERSION" to "1"))
        }
        server.answer(MVGetDordeNexByLinesResponse(listOf(
            MVLineAlertDigest(MVAffectedLine("12").setLineGroupId(12),
                MVServiceStatus(MVServiceStatusCategory.MODIFIED).setDescription("Detour")).setAlertIds(alertIds.toList()))))

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the tab adds LinesPagerFragment with the tab's name as its tag.
        activity.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        // The every-lines page is the child SearchLineFragment with no transit type; it may not
        // exist yet, hence the nullable result.
        fun allLines() = fragment.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
        // Digests arrive asynchronously, so the helper waits until the page's adapter holds some.
        waitFor { (allLines()?.adapter?.digests?.size ?: 0) > 0 }
        assertEquals(listOf(12), server.sent(MVGetDordeNexByLinesRequest()).lineIds)
        return activity to allLines()!!
    }

    @Test
    fun aLinesAlertIsShownOnItsRowAndOpens() {
        val (activity, allLines) = linesTab("A1")

        // The first row's alert view shows the digest's description.
        val alert = allLines.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.alert)
        assertEquals("Detour", alert.text.toString())
        // With one alert id the click opens that alert's details directly, passing the alert and
        // line ids.
        alert.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceAlertDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("A1", started.getStringExtra(ServiceAlertDetailsActivity.EXTRA_ALERT_ID))
        assertEquals(12, started.getIntExtra(ServiceAlertDetailsActivity.EXTRA_LINE_ID, 0))
    }

    @Test
    fun aLinesDetailsShowItsAlertsAndSeveralOpenTheLinesReportsListAsTheTabDoes() {
        val (activity, allLines) = linesTab("A1", "A2")
        // Clicking the row itself starts the line details, which are built here from that intent.
        allLines.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Robolectric.buildActivity(LineDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()

        val alert = details.requireViewById<ListItemView>(R.id.alert)
        // The details load their alert asynchronously, so the view is waited on until visible.
        waitFor { alert.visibility == View.VISIBLE }
        assertEquals("Detour", alert.title.toString())
        // With two alert ids the click opens the line's reports list for entity 12 instead of a
        // single alert.
        alert.performClick()
        val started = shadowOf(details).nextStartedActivity
        assertEquals(LinesReportsListActivity::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra(ReportsListActivity.EXTRA_ENTITY_ID, 0))
    }
}
