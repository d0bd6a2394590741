/*
 * Opens the wallet activity from its own start intent and checks that its fragment container holds
 * a resumed WalletFragment2.
 */
package com.cytadex.app.home.wallet

import com.cytadex.app.ViewIds
import com.cytadex.payment.wallet.center.WalletFragment2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletActivity2Test {

    @Test
    fun showsTheWalletScreen() {
        val intent = WalletActivity2.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(WalletActivity2::class.java, intent).setup().get()

        val wallet = activity.supportFragmentManager.findFragmentById(ViewIds.fragment_container)
        // setup() carries the activity to resumed, so its fragment is expected to be resumed along
        // with it.
        assertTrue(wallet is WalletFragment2 && wallet.isResumed)
    }
}
