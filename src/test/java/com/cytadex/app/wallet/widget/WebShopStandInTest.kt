package com.cytadex.app.wallet.widget

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.converter.PaymentAccountManager
import app.request.ApiRequest
import com.cytadex.CytadexApplication
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import config.AppConfiguration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The wallet's purchase widget, enabled for a context the stand-in's account is connected in, offers the stand-in's web shop. */
@RunWith(RobolectricTestRunner::class)
class WebShopStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        // The manager would keep this stand-in's account for the next tests in the JVM.
        PaymentAccountManager.getInstance().invalidate()
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    @Test
    fun aConnectedAccountsWidgetOffersTheWebShop() {
        useStandIn(standIn)
        storeUser("1")
        createStandInUser(standIn)
        PaymentAccountManager.getInstance().invalidate()
        // The stand-in's configuration's two keys: the widget on, for the wallet context.
        val configuration = AppConfiguration(mapOf("WALLET_PURCHASE_WIDGET_ENABLED" to "1", "WALLET_PURCHASE_PAYMENT_CONTEXT" to "wallet"))
        (app as CytadexApplication<*, *, *>).appDataManager.parts["CONFIGURATION"] =
            object : AppDataPartLoader<AppConfiguration>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
            }

        val viewModel = ArrivaWalletPurchaseWidgetViewModel(app)
        viewModel.viewModelScope.launch { viewModel.uiState.collect { } }

        assertTrue(standIn.served().toString(), waitFor { viewModel.uiState.value is WalletPaymentState.Connected })
        assertEquals(WalletPaymentState.Connected("https://shop.standin.example/tickets?account=standin-account-1"), viewModel.uiState.value)
    }
}
