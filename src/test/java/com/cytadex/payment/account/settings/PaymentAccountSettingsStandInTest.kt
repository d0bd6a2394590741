package com.cytadex.payment.account.settings

import app.converter.PaymentAccountManager
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/** The payment account settings save the marketing consent the user turns on with a tap on its row to the backend stand-in's account, and show it when opened again. */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountSettingsStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun theConsentTurnedOnIsSavedAndShownAgain() {
        storeUser("1")
        createStandInUser(standIn)
        // The manager keeps the last account it loaded: the stand-in's, without consent, is loaded anew.
        PaymentAccountManager.getInstance().invalidate()

        val activity = Robolectric.buildActivity(PaymentAccountSettingsActivity::class.java).setup().get()
        assertTrue(standIn.served().toString(), waitFor { activity.saveButton != null })
        activity.settingsItem.performClick()
        activity.saveButton.performClick()

        assertTrue(standIn.served().toString(), waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.settings_account_settings_saved_message), ShadowToast.getTextOfLatestToast())
        // Opened again, the settings show the consent saved.
        val reopened = Robolectric.buildActivity(PaymentAccountSettingsActivity::class.java).setup().get()
        assertTrue(standIn.served().toString(), waitFor { reopened.saveButton != null })
        assertTrue(reopened.settingsItem.isChecked)
    }
}
