/*
 * Checks three click paths for one line item. On the line search, the first page's adapter
 * callbacks are invoked directly, and the started intent must be LineDetailActivity or
 * ServiceAlertDetailsActivity. On the lines tab's favourites page, the click must reach a parent
 * fragment that implements DordeNexListener. LinesTab plays that parent and records the item it is
 * handed.
 */
package com.cytadex.app.home.lines

import android.os.Looper
import androidx.fragment.app.Fragment
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.app.dordenex.ServiceAlertDetailsActivity
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.dordenex.ServiceAlertAffectedLine
import com.cytadex.dordenex.ServiceStatus
import com.cytadex.dordenex.ServiceStatusCategory
import com.cytadex.home.lines.search.SearchLineItem
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitType
import app.lines.alerts.DordeNexListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A line clicked on the line search screen or on the lines tab's favourites page opens its details; a line's alert clicked on the search opens it. */
@RunWith(RobolectricTestRunner::class)
class LineClicksTest {

    /**
     * The line's ServerId of 12 is what the detail intent must carry as the line group id.
     */
    private val line = SearchLineItem(ServerId(12), "12", "Centrum - Depot", null)

    @Test
    fun aLineClickedOnTheLineSearchOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val bus = TransitType(ServerId(3), "Bus", 0, null, TransitType.ViewType.DEFAULT)
        val intent = SearchLinePagerActivity.createStartIntent(app, bus, null, DefaultSearchLinesPagedListAdapterDecorator(), false, false)
        val activity = Robolectric.buildActivity(SearchLinePagerActivity::class.java, intent).setup().get()
        // Running the main looper's queued work lets the pager build its pages before page 0 is
        // read. getValue throws if that page is missing.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.getPagerAdapter()!!.pages.getValue(0)

        // The adapter's click callback is called directly, not through a row view. The !! fails
        // the test if no callback was set.
        page.adapter.onItemClick!!.invoke(line)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LineDetailActivity::class.java.name, started?.component?.className)
        assertEquals(12, started.getIntExtra(LineDetailActivity.EXTRA_LINE_GROUP_ID, 0))
    }

    @Test
    fun aLinesAlertClickedOnTheLineSearchOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        // No transit type is passed here, unlike the first test.
        val activity = Robolectric.buildActivity(SearchLinePagerActivity::class.java,
            SearchLinePagerActivity.createStartIntent(app, null, null, DefaultSearchLinesPagedListAdapterDecorator(), false, false)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.getPagerAdapter()!!.pages.getValue(0)

        // The digest names one alert, "A1", which is the id the details screen must be opened
        // with.
        page.adapter.onAlertClick!!.invoke(line, LineServiceAlertDigest(ServiceAlertAffectedLine("12", null, ServerId(12)),
            ServiceStatus(ServiceStatusCategory.MODIFIED, "Detour"), listOf("A1")))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ServiceAlertDetailsActivity::class.java.name, started?.component?.className)
        assertEquals("A1", started.getStringExtra(ServiceAlertDetailsActivity.EXTRA_ALERT_ID))
    }

    /** Stands in for the lines tab, the favourites page's parent. */
    class LinesTab : Fragment(), DordeNexListener {
        var shown: SearchLineItem? = null

        override fun showLineAlerts(lineItem: SearchLineItem, transitType: TransitType?, transitAgency: TransitAgency?, hideRelatedLines: Boolean) {
            shown = lineItem
        }
    }

    @Test
    fun aFavoriteClickedGoesToTheLinesTab() {
        val activity = startHome().get()
        val tab = LinesTab()
        // commitNow attaches each fragment at once. Adding the favourites page through the tab's
        // child manager makes LinesTab its parent fragment.
        activity.supportFragmentManager.beginTransaction().add(tab, "lines").commitNow()
        val favorites = FavoriteLinesFragment()
        tab.childFragmentManager.beginTransaction().add(favorites, "favorites").commitNow()

        favorites.adapter.onItemClick?.invoke(line)

        // The very instance that was clicked must arrive in showLineAlerts.
        assertSame(line, tab.shown)
    }
}
