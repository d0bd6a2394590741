package walletui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.request.ApiRequest
import app.resources9.ExecutorHolder
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.wallet.widget.ArrivaMyWalletWidget
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.payment.wallet.center.WalletFragment2
import com.cytadex.ticketing.protocol.PurchaseTicketIntent
import com.cytadex.ticketing.wallet.WalletShowState
import com.cytadex.ticketing.wallet.WalletTicketingPurchaseViewModel
import component.GeneratedComponentOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import wallet.WalletHomeFragment

/**
 * The TICKETING_CONFIGURATION part as the app loads it: the ticketing-configuration request answered
 * by the stand-in names the metro's agency, so the wallet tab lists the user's ticket with its agency
 * and the buy widget offers tickets.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingConfigurationLoaderTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    @Test
    fun theWalletTabLoadsTheMetrosTicketingConfigurationFromTheServer() {
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking {
            component.environmentBridgeProvider.get().setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts()))
        }
        ExecutorHolder.instance = ExecutorHolder(app, ExecutorHolder.getInstance().walletLoader)
        val home = startHome(HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)).get()
        val tab = home.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        val widget = wallet.childFragmentManager.fragments.filterIsInstance<ArrivaMyWalletWidget>().single()
        val rows = widget.requireView().requireViewById<View>(ViewIds.active).requireViewById<ViewPager2>(ViewIds.view_pager).getChildAt(0) as RecyclerView
        assertTrue(standIn.served().toString(), waitFor { rows.childCount > 0 })
        assertTrue(viewTexts(rows).toString(), "Riverton day ticket" in viewTexts(rows))
        assertTrue(standIn.served().toString(), "POST Api path ticketing configuration 200" in standIn.served())

        // The buy widget: the agency offers tickets and pay as you go, of which only tickets get a row.
        val buy = WalletTicketingPurchaseViewModel(app)
        buy.viewModelScope.launch { buy.widgetStateFlow.collect { } }
        assertTrue(waitFor { buy.widgetStateFlow.value is WalletShowState })
        val items = (buy.widgetStateFlow.value as WalletShowState).supportedTypes
        assertEquals(listOf("ticket_clicked"), items.map { it.clickAnalyticsType })
        assertTrue(items[0].purchaseIntent is PurchaseTicketIntent)
    }
}
