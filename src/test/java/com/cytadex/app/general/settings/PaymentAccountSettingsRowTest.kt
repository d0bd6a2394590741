/*
 * A LoopbackServer rule answers the app's "secureApp" requests. The test has PaymentAccountManager
 * load an account from it, builds SettingsActivity, checks that the payment account row is
 * visible, and checks that clicking the row starts PaymentAccountSettingsActivity. The manager is
 * reached through getInstance, so the @After step reloads with a refused answer to clear the
 * account for the next test.
 */
package com.cytadex.app.general.settings

import android.os.Looper
import android.view.View
import app.converter.PaymentAccountManager
import com.cytadex.app.R
import com.cytadex.core.network.LoopbackServer
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.google.android.gms.tasks.Task
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen's payment account row shows for an account with settings and opens the account's settings. */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountSettingsRowTest {

    /**
     * The rule points "secureApp" requests at this server's root, so each test sets the answer the
     * next load receives.
     */
    @get:Rule
    val server: LoopbackServer = LoopbackServer().pointing("secureApp", "/")

    /**
     * Polls the task up to 500 times, sleeping 10 ms and running the main looper each time, which
     * gives about five seconds. The looper run lets completion callbacks posted to the main thread
     * fire. On timeout it returns without failing, so a later assertion reports the problem.
     */
    private fun await(task: Task<*>) {
        for (i in 0 until 500) {
            if (task.isComplete) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The manager keeps its account between tests: a refused load leaves none for the next. */
    @After
    fun dropTheAccount() {
        // The status is set before the body, so the reload gets a 403 with that text.
        server.status(403).answer("no payment account".toByteArray())
        await(PaymentAccountManager.getInstance().getPaymentAccount(true))
    }

    @Test
    fun theAccountRowOpensThePaymentAccountSettings() {
        // The account answer sets marketing consent, so the loaded account has a setting for the
        // row to open.
        server.answer(MVPaymentAccountResponse("account-1").setMarketingConsent(true))
        // The account is loaded before SettingsActivity is built, so the screen finds it when it
        // creates the row.
        await(PaymentAccountManager.getInstance().getPaymentAccount(true))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Runs work the screen posted while starting, before the row's visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = settings.requireViewById<View>(R.id.payment_account_settings)
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()

        // The started intent is read from the settings activity's shadow, which records it instead
        // of launching it.
        assertEquals(PaymentAccountSettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
