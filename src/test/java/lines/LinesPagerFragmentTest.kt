/*
 * Checks the home screen's lines tab under Robolectric against data the test supplies. Each test
 * replaces app data parts that the home screen loads, starts the home activity, selects the lines
 * tab and finds its pager fragment by the tab's name. The pager adapter and the line list fill in
 * asynchronously, so the tests poll. They sleep and drain the main looper until the state appears
 * or a ten-second deadline passes, and only then check tab ids, titles, the current page and the
 * started activity.
 */
package lines

import android.content.Context
import android.os.Looper
import app.favorites.FavoritesProvider
import app.migration.MetroDescriptor
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.lines.favorites.FavoriteLinesFragment
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.user.storeUser
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitType
import com.google.android.material.tabs.TabLayout
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import config.AppConfiguration
import com.cytadex.app.useraccount.manager.UserAccount
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity
import viewpager.PagerAdapterWrapper

/**
 * The home screen's lines tab: a favourites page, every line's page and a page per transit type of
 * the user's metro; without favourite lines it opens on every line's page, whose lines open their
 * details.
 */
@RunWith(RobolectricTestRunner::class)
class LinesPagerFragmentTest {

    @Test
    fun withoutFavoritesTheTabOpensOnAllLinesAndALineOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        // Blocks until the stored user and the database rows are written, so the home screen
        // starts on them rather than racing the writes.
        runBlocking {
            storeUser("1")
            val database = component.gtfsDatabaseProvider.get()
            // Metro "1" at revision "5" matches the descriptor below, ServerId(1) with 5L; the row
            // also carries "12", the group id the detail screen is later started with.
            database.gtfsRevisionDao().updateMetroRevision("1", "5")
            database.searchableLineGroupDao().upsert(SearchableLineGroupsInfoEntity("1", "5", ""), listOf(
                SearchableLineGroupEntity("1", "5", "", "12", "3", "Bus", null, null, 1, 0, null, "12", null,
                    "Centrum - Depot", null, "12", null, null, null, null)))
        }
        // The metro and its transit types; the app loads them with the user's metro data.
        val descriptor = MetroDescriptor(ServerId(1), 5L)
        // List order sets the page order: subway id 9, then bus id 3, become tab ids 9 and 3 after
        // the two fixed pages.
        descriptor.transitTypes = listOf(
            TransitType(ServerId(9), "Metro", R.string.transit_type_default_subway, TransitType.VehicleType.SUBWAY, TransitType.ViewType.DEFAULT),
            TransitType(ServerId(3), "Bus", R.string.transit_type_default_bus, TransitType.VehicleType.BUS, TransitType.ViewType.DEFAULT),
        )
        // The loader must be in place before the home activity starts, so that the metro context
        // part comes from the descriptor above rather than from stored data.
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = MetroContext(descriptor)
        }

        val activity = startHome().get()
        activity.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment

        val deadline = System.currentTimeMillis() + 10_000
        // The adapter is set after the tab selection; sleeping lets background work advance, and
        // idling runs what the main looper holds. The deadline is shared with the second wait, and
        // once it passes the cast below fails rather than the loop hanging.
        while (fragment.pager.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val adapter = (fragment.pager.adapter as PagerAdapterWrapper).pagerAdapter as LinesPagerFragment.LinesPagerAdapter
        // With no favourites and two transit types, -2 is the favourites page and -1 is every
        // line's page, followed by the transit type ids in descriptor order.
        assertEquals(listOf(-2, -1, 9, 3), adapter.tabIds.map { it.value })
        // The favourites tab comes first, so it shows the star, not a title.
        assertEquals(listOf(null, app.getString(R.string.all), app.getString(R.string.transit_type_default_subway),
            app.getString(R.string.transit_type_default_bus)), (0..3).map { adapter.getPageTitle(it)?.toString() })
        assertNotNull(fragment.requireView().requireViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.icon)
        // Logical item 1 is tab id -1, every line's page.
        assertEquals(1, fragment.pager.currentLogicalItem)
        assertTrue(adapter.getItem(0) is FavoriteLinesFragment)
        assertTrue(adapter.getItem(2) is SearchLineFragment)

        // Every line's page lists the metro's lines; a line clicked opens its details.
        fun allLines() = fragment.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
        // The list fills after its page exists, so this second wait runs until its adapter has at
        // least one item.
        while ((allLines()?.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val allLines = allLines()!!
        allLines.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The shadow records the started detail activity instead of launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LineDetailActivity::class.java.name, started.component!!.className)
        // The default 0 makes a missing extra fail against the stored group id 12.
        assertEquals(12, started.getIntExtra(LineDetailActivity.EXTRA_LINE_GROUP_ID, 0))
    }

    @Test
    fun withFavoritesAndOneTransitTypeTheTabOpensOnTheFavorites() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        val descriptor = MetroDescriptor(ServerId(1), 5L)
        descriptor.transitTypes = listOf(
            TransitType(ServerId(3), "Bus", R.string.transit_type_default_bus, TransitType.VehicleType.BUS, TransitType.ViewType.DEFAULT))
        app.appDataManager.parts["METRO_CONTEXT"] = object : AppDataPartLoader<MetroContext>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = MetroContext(descriptor)
        }
        // The user's account with one favourite line; the app loads it from the stored favourites.
        val account = UserAccount(listOf(FavoriteLineGroup(ServerId(12), FavoriteSource.MANUAL)))
        app.appDataManager.parts["USER_ACCOUNT"] = object : AppDataPartLoader<UserAccountManager>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                UserAccountManager("1", MutableStateFlow(account), FavoritesProvider(context, ServerId(1), "5"))
        }
        // An empty configuration map replaces the loaded configuration.
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = AppConfiguration(emptyMap())
        }

        val activity = startHome().get()
        activity.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.pager.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // One transit type gets no page of its own: every line's page, then the favourites.
        val adapter = (fragment.pager.adapter as PagerAdapterWrapper).pagerAdapter as LinesPagerFragment.LinesPagerAdapter
        // Compared with the first test, the favourites id -2 moves from first to last, and no
        // transit type id appears.
        assertEquals(listOf(-1, -2), adapter.tabIds.map { it.value })
        assertEquals(listOf(app.getString(R.string.all), app.getString(R.string.line_favorites_label)), (0..1).map { adapter.getPageTitle(it).toString() })
        // Logical item 1 is now tab id -2, the favourites page, whereas in the first test it was
        // every line's page.
        assertEquals(1, fragment.pager.currentLogicalItem)
    }
}
