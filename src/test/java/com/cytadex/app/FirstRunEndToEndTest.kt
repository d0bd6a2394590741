package com.cytadex.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.isVisible
import app.converter.PaymentAccountManager
import com.cytadex.CytadexApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.dashboard.ItineraryHistoryBridgeFragment
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.wallet.widget.ArrivaWalletPurchaseWidget
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.placePhone
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.feature.settings.metro.change.ChangeMetroActivity
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesActivity
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import com.cytadex.home.lines.search.SearchLineFragment
import com.cytadex.payment.wallet.center.WalletFragment2
import com.cytadex.web.WebViewActivity
import app.converters.ConfigKeys
import config.AppConfiguration
import component.GeneratedComponentOwner
import compose.ComposeTree
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lines.LinesPagerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import viewpager.PagerAdapterWrapper
import wallet.WalletHomeFragment

/**
 * The first run end to end, with the app's environment at the backend stand-in and the phone in the
 * stand-in's first metro: the launcher has the stand-in create the user there, the configuration and
 * the metro load from it, and the lines tab shows its lines; the metro change then moves that user to
 * the stand-in's other metro.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunEndToEndTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
    private val standIn = BackendStandIn()
    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Before
    fun placeThePhone() {
        // The home page's and the wallet widget's view models are made by the library's factory, which keeps an earlier test's application.
        clearViewModelFactory()
        // The location helper keeps an earlier test's application, whose location manager has no fix and whose permission is not granted.
        placePhone(52.0, -1.0)
    }

    private fun waitFor(condition: () -> Boolean) = assertTrue(standIn.served().toString(), waitFor(15_000, condition))

    private fun started(activity: Class<*>) = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }

    private fun storedUser() = runBlocking { component.userRepositoryProvider.get().user.first() }

    /** The launcher's lines tab: its page ids, once every line's page lists [lines] lines, and the texts of that list. */
    private fun linesTab(launch: Intent, pages: List<Int>, lines: Int): List<String> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitFor { activity.isReady }
        activity.selectTab(HomeTab.TRANSIT_TYPE_LINES)
        val fragment = activity.supportFragmentManager.findFragmentByTag(HomeTab.TRANSIT_TYPE_LINES.name) as LinesPagerFragment
        waitFor { fragment.pager.adapter != null }
        val adapter = (fragment.pager.adapter as PagerAdapterWrapper).pagerAdapter as LinesPagerFragment.LinesPagerAdapter
        assertEquals(pages, adapter.tabIds.map { it.value })
        fun allLines() = fragment.childFragmentManager.fragments.filterIsInstance<SearchLineFragment>().singleOrNull { it.transitType == null }
        waitFor { (allLines()?.adapter?.itemCount ?: 0) == lines }
        return viewTexts(allLines()!!.recyclerView)
    }

    @Test
    fun theFirstRunCreatesTheUserWhereThePhoneIsAndTheLinesTabShowsItsMetrosLines() {
        // The favourites, every line, then the metro's transit types: bus (3) and tram (0).
        val shown = linesTab(launch, listOf(-2, -1, 3, 0), 3)

        // A row's title is the line's number, its name the subtitle below it.
        assertEquals(shown.toString(), "1", shown.getOrNull(shown.indexOf("Central Station - Harbour") - 1))
        assertEquals("1", storedUser()!!.metroId)
        assertTrue(storedUser()!!.userId.startsWith("standin-user-"))
        val served = standIn.served()
        assertTrue(served.toString(), listOf("POST UserAuth/CreateUser 200", "GET V4/GetConfiguration 200",
            "GET Api path metro data request path 200", "GET 3/0/en/line_search_data_1.gz 200").all { it in served })
    }

    /** The configuration the first run's home reads is the stand-in's, not every key's default, though none was stored before the user was created. */
    @Test
    fun theFirstRunsConfigurationIsTheStandInsOne() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitFor { activity.isReady && AppConfiguration.get(app) != null }

        assertEquals("wallet", AppConfiguration.get(app).get(ConfigKeys.PAYMENT_CONTEXT))
    }

    /** The first run's home page shows what the stand-in's configuration turns on: the search bar, the trip history and the pay button, which opens the wallet screen. */
    @Test
    fun theFirstRunsHomePageShowsTheSearchBarTheTripHistoryAndThePayButton() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitFor { activity.isReady }
        val page = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
            .childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment

        waitFor { page.requireView().requireViewById<View>(ViewIds.search_proxy).isVisible }
        val history = homeSection<ItineraryHistoryBridgeFragment>(activity, HomepageSections.ITINERARY_HISTORY)
        waitFor { history.childFragmentManager.findFragmentById(R.id.container) is HistoryTripPlanCollectionFragment }
        val fab = (page.childFragmentManager.findFragmentById(ViewIds.pay_fab_fragment)!!.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun payButton() = fab.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        waitFor { payButton() != null }
        payButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(started(WalletActivity2::class.java) != null)
    }

    /** The first run's wallet tab shows the purchase widget, whose card opens the stand-in's web shop for the account connected in the configured context. */
    @Test
    fun theFirstRunsWalletShowsThePurchaseWidgetOpeningTheWebShop() {
        PaymentAccountManager.getInstance().invalidate()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitFor { activity.isReady }
        activity.selectTab(HomeTab.UNIFIED_WALLET)
        val tab = activity.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        val widget = wallet.childFragmentManager.fragments.filterIsInstance<ArrivaWalletPurchaseWidget>().single()

        var shop: Intent? = null
        waitFor {
            widget.requireView().requireViewById<View>(ViewIds.web_shop_card).performClick()
            shop = started(WebViewActivity::class.java)
            shop != null
        }
        assertTrue(shop!!.getStringExtra("url")!!.startsWith("https://shop.standin.example/tickets"))
    }

    /** After the first run the trip plan's preferences offer the walking options, rented bicycles and scooters the stand-in plans with. */
    @Test
    fun theFirstRunsTripPlanPreferencesOfferWalkingOptionsBicyclesAndScooters() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        waitFor { home.isReady }

        val preferences = Robolectric.buildActivity(TripPlanPreferencesActivity::class.java).setup().get()
        val offered = listOf(com.cytadex.feature.tripplan.R.string.trip_plan_preference_walk_options,
            com.cytadex.feature.tripplan.R.string.trip_plan_preference_bike, com.cytadex.feature.tripplan.R.string.trip_plan_preference_scooter).map { app.getString(it) }
        waitFor { ComposeTree.texts(preferences).containsAll(offered) }
    }

    /** The metro change lists the stand-in's metros; the other one picked and confirmed, the user is in it and the restarted app shows its lines. */
    @Test
    fun theMetroChangeMovesTheCreatedUserToTheStandInsOtherMetro() {
        linesTab(launch, listOf(-2, -1, 3, 0), 3)
        val user = storedUser()!!.userId

        val change = Robolectric.buildActivity(ChangeMetroActivity::class.java).setup().get()
        waitFor { "Lakeside" in ComposeTree.texts(change) }
        ComposeTree.click(change, "Lakeside")
        val switch = app.getString(R.string.change_metro_switch_button, "Lakeside")
        waitFor { switch in ComposeTree.texts(change) }
        ComposeTree.click(change, switch)
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            change.isFinishing
        }

        assertEquals(listOf(user, "2"), storedUser()!!.let { listOf(it.userId, it.metroId) })
        var restart = shadowOf(app).nextStartedActivity
        while (restart != null && restart.component?.className != HomeActivity::class.java.name) {
            restart = shadowOf(app).nextStartedActivity
        }
        // The restarted launcher shows the other metro's lines: buses (3) and ferries (4).
        assertTrue("Town Hall - North Shore" in linesTab(restart!!, listOf(-2, -1, 3, 4), 2))
    }
}
