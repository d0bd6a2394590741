package com.cytadex.home.lines.search

import android.os.Looper
import com.cytadex.app.AppComponent
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.data.user.storeUser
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

/** The line search page, inside the home screen, lists the metro's line groups from the GTFS database and narrows them as a query is typed. */
@RunWith(RobolectricTestRunner::class)
class SearchLineFragmentTest {

    private fun group(revision: String, id: String, typeId: String, typeName: String, sorting: Int, title: String, subtitle: String) =
        SearchableLineGroupEntity("1", revision, "", id, typeId, typeName, null, null, sorting, 0, null, title, null,
            subtitle, null, title, null, null, null, null)

    @Test
    fun listsTheMetroLinesAndTheQueryNarrowsThem() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking {
            // The user of metro 1 (stored by registration, which needs the server), at revision 5.
            storeUser("1")
            val database = component.gtfsDatabaseProvider.get()
            database.gtfsRevisionDao().updateMetroRevision("1", "5")
            database.searchableLineGroupDao().upsert(SearchableLineGroupsInfoEntity("1", "5", ""), listOf(
                group("5", "12", "3", "Bus", 1, "12", "Centrum - Depot"),
                group("5", "40", "3", "Bus", 2, "40", "Airport - Harbour"),
                group("5", "7", "9", "Metro", 0, "M1", "North - Centrum"),
            ))
            database.searchableLineGroupDao().upsert(SearchableLineGroupsInfoEntity("1", "4", ""), listOf(
                group("4", "99", "3", "Bus", 0, "99", "Old - Centrum"),
            ))
        }
        val activity = startHome().get()
        // The all-lines page of the lines tab: every type's line groups, a blank query listing all.
        val fragment = SearchLineFragment.newInstance(null, true, true, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(listOf("M1", "12", "40"), titlesAfterSearch(fragment))
        fragment.searchInput.setText("cent")
        assertEquals(listOf("M1", "12"), titlesAfterSearch(fragment))
        fragment.searchInput.setText("Cent de")
        assertEquals(listOf("12"), titlesAfterSearch(fragment))

        // A transit type's page lists only that type's line groups.
        val busPage = SearchLineFragment.newInstance(TransitType(ServerId(3), "Bus", 0, null, TransitType.ViewType.DEFAULT), false, true, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, busPage).commitNow()
        assertEquals(listOf("12", "40"), titlesAfterSearch(busPage))
        busPage.searchInput.setText("cent")
        assertEquals(listOf("12"), titlesAfterSearch(busPage))
    }

    /** The titles listed once the running search has finished. */
    private fun titlesAfterSearch(fragment: SearchLineFragment): List<String?> {
        val searched = fragment.adapter.items
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.adapter.items === searched && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment.adapter.items.map { it.title }
    }
}
