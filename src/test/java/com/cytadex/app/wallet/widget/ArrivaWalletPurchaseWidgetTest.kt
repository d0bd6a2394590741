/*
 * Checks the purchase widget view model's state when the CONFIGURATION part is replaced by one
 * that enables the widget and names a payment context. uiState is collected in the view model's
 * own scope. The main looper is then idled for up to 5 s while the state is still Hide, and the
 * state reached is compared with Disconnected.
 */
package com.cytadex.app.wallet.widget

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import config.AppConfiguration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wallet's purchase widget is shown when the metro's configuration enables it; without a
 * connected payment account (none is loaded here) it offers the registration of the configured
 * payment context.
 */
@RunWith(RobolectricTestRunner::class)
class ArrivaWalletPurchaseWidgetTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun anEnabledWidgetWithoutAConnectedAccountOffersTheRegistrationOfItsPaymentContext() {
        // Configuration values are strings: "1" enables the widget, and the second entry names the
        // payment context expected below.
        val configuration = AppConfiguration(mapOf("WALLET_PURCHASE_WIDGET_ENABLED" to "1", "WALLET_PURCHASE_PAYMENT_CONTEXT" to "web_shop_ctx"))
        (application as CytadexApplication<*, *, *>).appDataManager.parts["CONFIGURATION"] =
            object : AppDataPartLoader<AppConfiguration>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
            }
        val viewModel = ArrivaWalletPurchaseWidgetViewModel(application)
        // An empty collector keeps the state being produced while the test waits.
        viewModel.viewModelScope.launch { viewModel.uiState.collect { } }
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value == WalletPaymentState.Hide && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Disconnected carries the configured context and null, because no payment account is
        // loaded.
        assertEquals(WalletPaymentState.Disconnected("web_shop_ctx", null), viewModel.uiState.value)
    }
}
