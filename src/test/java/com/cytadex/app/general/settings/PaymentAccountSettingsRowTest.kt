package com.cytadex.app.general.settings

import android.os.Looper
import android.view.View
import app.converter.PaymentAccountManager
import com.cytadex.app.R
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.settings.PaymentAccountSettingsActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The settings screen's payment account row shows for an account with settings and opens the account's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PaymentAccountSettingsRowTest.AccountService::class], instrumentedPackages = ["app.converter"])
class PaymentAccountSettingsRowTest {

    /** The payment account service answering with an account that gives its marketing consent. */
    @Implements(PaymentAccountManager::class)
    class AccountService {
        @Implementation
        fun getPaymentAccount(forceRefresh: Boolean): Task<PaymentAccount> = Tasks.forResult(PaymentAccount(emptyMap(), true, null))
    }

    @Test
    fun theAccountRowOpensThePaymentAccountSettings() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val row = settings.requireViewById<View>(R.id.payment_account_settings)
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()

        assertEquals(PaymentAccountSettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
