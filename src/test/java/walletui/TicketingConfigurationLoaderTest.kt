package walletui

import androidx.lifecycle.viewModelScope
import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.ticketing.protocol.PurchaseTicketIntent
import com.cytadex.ticketing.wallet.WalletShowState
import com.cytadex.ticketing.wallet.WalletTicketingPurchaseViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/**
 * The TICKETING_CONFIGURATION part as the app loads it: the ticketing-configuration request answered
 * by the stand-in names the metro's agency, so the wallet's buy widget offers tickets.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingConfigurationLoaderTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theWalletTabLoadsTheMetrosTicketingConfigurationFromTheServer() {
        ExecutorHolder.instance = ExecutorHolder(app, ExecutorHolder.getInstance().walletLoader)
        startHome(HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)).get()
        // The agency the server names offers tickets and pay as you go, of which only tickets get a row.
        val buy = WalletTicketingPurchaseViewModel(app)
        buy.viewModelScope.launch { buy.widgetStateFlow.collect { } }
        assertTrue(waitFor { buy.widgetStateFlow.value is WalletShowState })
        val items = (buy.widgetStateFlow.value as WalletShowState).supportedTypes
        assertEquals(listOf("ticket_clicked"), items.map { it.clickAnalyticsType })
        assertTrue(items[0].purchaseIntent is PurchaseTicketIntent)
    }
}
