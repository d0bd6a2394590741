package wallet

import android.view.View
import app.converter.PaymentAccountManager
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.payment.wallet.center.WalletFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletHomeFragmentTest {

    @Test
    fun walletTabShowsTheWalletScreenWithoutTheAccountButton() {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        // The manager keeps the account an earlier test loaded in this JVM.
        PaymentAccountManager.getInstance().invalidate()
        val intent = HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)
        val activity = startHome(intent).get()

        assertEquals(HomeTab.UNIFIED_WALLET, activity.currentTab)
        val tab = activity.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        assertTrue(tab.isResumed)
        // No payment account is enabled, so the account button stays hidden.
        assertEquals(View.GONE, tab.myAccountButton.visibility)
        // The wallet screen is in the tab (it reads the wallet manager, which the app's start
        // initializes), with the widgets its configuration names: the purchase and my-wallet widgets.
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        assertTrue(wallet.isResumed)
        assertEquals(2, wallet.childFragmentManager.fragments.size)
    }
}
