package wallet

import com.cytadex.data.user.createStandInUser
import android.view.View
import app.converter.PaymentAccountManager
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.payment.account.PaymentAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The wallet tab shows its account button once the payment account loads from the backend stand-in, and the button opens the account. */
@RunWith(RobolectricTestRunner::class)
class WalletAccountButtonTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun theAccountButtonShowsOnceTheAccountLoadsAndOpensIt() {
        createStandInUser(standIn)
        // The manager keeps the last account it loaded: none is held when the tab starts.
        PaymentAccountManager.getInstance().invalidate()

        val home = startHome(HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)).get()
        val tab = home.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        assertTrue(standIn.served().toString(), waitFor { tab.myAccountButton.visibility == View.VISIBLE })

        tab.myAccountButton.performClick()
        assertEquals(PaymentAccountActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
