package com.cytadex.payment.account

import app.converter.PaymentAccountManager
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** The open account screen loads the account again when the server says it changed (payment_account_invalidate). */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountInvalidateTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theOpenScreenLoadsTheChangedAccount() {
        storeUser("1")
        createStandInUser(standIn)
        clearViewModelFactory()
        val manager = PaymentAccountManager.getInstance()
        val screen = Robolectric.buildActivity(PaymentAccountActivity::class.java).setup().get()
        // The screen's own load takes its wait dialog down.
        assertTrue(standIn.served().toString(), waitFor { screen.supportFragmentManager.findFragmentByTag("WAIT_DIALOG_FRAGMENT") == null })
        val first = manager.paymentAccountId

        // The stand-in's account is the one of the user created last.
        createStandInUser(standIn)
        manager.invalidate()
        assertTrue(standIn.served().toString(), waitFor { manager.paymentAccountId.let { it != null && it != first } })
    }
}
