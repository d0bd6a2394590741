package com.cytadex.app.wallet.widget

import android.os.Looper
import android.view.View
import app.adapter.plugins.WalletManager
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.payment.wallet.center.WalletFragment2
import wallet.WalletHomeFragment
import com.cytadex.app.AppComponent
import com.cytadex.app.ViewIds
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.user.local.UserEntity
import com.cytadex.data.user.local.UserLocalDataSource
import com.cytadex.payment.registration.PaymentRegistrationActivity
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The wallet tab's purchase widget, shown when the metro's configuration enables it: without a connected payment account (none is loaded here) the card leads to the payment
 * registration of the configured payment context.
 */
@RunWith(RobolectricTestRunner::class)
class ArrivaWalletPurchaseWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent

    private fun <T> field(owner: Any, name: String) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    private fun storeConfiguration(values: Map<String, String>) = runBlocking {
        field<UserLocalDataSource>(component.userRepositoryProvider.get(), "localDataSource")
            .setUser(UserEntity("u", "t", 0, "7", "1", "7", UtcTime(0)))
        field<DefaultConfigurationLocalDataSource>(
            component.configurationRepositoryProvider.get() as DefaultConfigurationRepository, "localDataSource"
        ).setConfiguration("7", ConfigurationEntity(0, "1", values, "3"))
    }

    /** The wallet tab, with the wallet configured as the application component gives it. */
    private fun showWidget(): Pair<HomeActivity, View> {
        WalletManager.instance = null
        WalletManager.initialize(app as CytadexAppApplication, component.walletConfigurationProvider.get())
        val intent = HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val tab = activity.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        val widget = wallet.childFragmentManager.fragments.single() as ArrivaWalletPurchaseWidget
        return activity to widget.requireView()
    }

    /** Lets the widget's state settle: its configuration loads off the main thread. */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun enabledWidgetWithoutAConnectedAccountOpensTheRegistrationOfItsPaymentContext() {
        storeConfiguration(mapOf("WALLET_PURCHASE_WIDGET_ENABLED" to "1", "WALLET_PURCHASE_PAYMENT_CONTEXT" to "web_shop_ctx"))
        val (activity, root) = showWidget()
        val card = root.requireViewById<View>(ViewIds.web_shop_card)
        settle { card.hasOnClickListeners() }

        assertEquals(View.VISIBLE, root.visibility)
        card.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentRegistrationActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == "web_shop_ctx" })
    }
}
