/*
 * Seeds the app's GTFS database with user "1", metro "1" at revision "5" and three searchable line
 * groups: two of type "3" and one of type "9". It then opens the line search pager on type 9. The
 * test reads the pager's adapter and pages, types into the metro page, clicks its empty view's
 * button and checks the all-types page. waitFor drives every wait, idling the main looper between
 * tries.
 */
package com.cytadex.app.home.lines.search

import android.os.Looper
import android.view.View
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.data.user.storeUser
import com.cytadex.home.lines.search.DefaultPagerEmptySearchLineViewFactory
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitType
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity

/**
 * The line search screen opens with a page per transit type; a page that finds nothing turns, at a
 * click, to every type's page, and the query typed goes with it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLinePagerActivityTest {

    /**
     * Builds a group of metro "1" at revision "5" in which the title fills two fields; every other
     * field is empty, null or zero.
     */
    private fun group(id: String, typeId: String, typeName: String, sorting: Int, title: String, subtitle: String) =
        SearchableLineGroupEntity("1", "5", "", id, typeId, typeName, null, null, sorting, 0, null, title, null,
            subtitle, null, title, null, null, null, null)

    @Test
    fun opensWithItsPagesAndTheQueryReachesThePage() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking {
            storeUser("1")
            val database = component.gtfsDatabaseProvider.get()
            database.gtfsRevisionDao().updateMetroRevision("1", "5")
            database.searchableLineGroupDao().upsert(SearchableLineGroupsInfoEntity("1", "5", ""), listOf(
                group("12", "3", "Bus", 1, "12", "Centrum - Depot"),
                group("40", "3", "Bus", 2, "40", "Airport - Harbour"),
                group("7", "9", "Metro", 0, "M1", "North - Centrum"),
            ))
        }
        // Type 9 matches the metro group's type id, and the pager opens on that type's page, the
        // second one.
        val metro = TransitType(ServerId(9), "Metro", 0, null, TransitType.ViewType.DEFAULT)
        val intent = SearchLinePagerActivity.createStartIntent(app, metro, DefaultPagerEmptySearchLineViewFactory(), DefaultSearchLinesPagedListAdapterDecorator(), true, false)
        val activity = Robolectric.buildActivity(SearchLinePagerActivity::class.java, intent).setup().get()

        // Every type's lines first, then the types in display order; it opens on the metro page.
        val adapter = waitFor { activity.getPagerAdapter() }
        // The null entry is the page of every type, titled "All".
        assertEquals(listOf(null, "9", "3"), adapter.transitTypes.map { it?.id?.toString() })
        assertEquals(listOf("All", "Metro", "Bus"), (0..2).map { adapter.getPageTitle(it).toString() })
        assertEquals(1, activity.pager.currentLogicalItem)
        val metroPage = adapter.pages.getValue(1)
        // The query is typed only once the metro page lists its line, so it filters loaded data.
        waitFor { metroPage.adapter.items.takeIf { it.isNotEmpty() } }

        // No metro line goes to the depot: the page offers to search every line.
        metroPage.searchInput.setText("depot")
        waitFor { metroPage.emptyView.takeIf { it.visibility == View.VISIBLE } }

        metroPage.emptyView.requireViewById<View>(R.id.search_all_lines_button).performClick()
        assertEquals(0, activity.pager.currentLogicalItem)
        val allPage = adapter.pages.getValue(0)
        assertEquals("depot", allPage.searchInput.text.toString())
        // Of the three groups, only "12", whose subtitle is "Centrum - Depot", mentions the depot.
        assertEquals(listOf("12"), waitFor { allPage.adapter.items.map { it.title }.takeIf { it == listOf("12") } })
    }

    /**
     * Idles the main looper, then returns the first non-null value, trying every 20 ms for up to
     * ten seconds. After the deadline it makes one last try, then throws an AssertionError.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value() ?: throw AssertionError("timed out")
    }
}
