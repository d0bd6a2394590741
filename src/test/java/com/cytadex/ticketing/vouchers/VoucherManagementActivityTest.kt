/*
 * Builds VoucherManagementActivity with the CONFIGURATION part replaced by a fixed
 * AppConfiguration, then waits for the disconnected state or an error. open installs the part
 * before clearing the view-model factory and building the activity, so the screen's view model
 * reads this configuration. awaitShown idles the main looper until its condition holds, at most
 * 1000 rounds of about 10 ms. It returns silently on timeout, so each test asserts afterwards.
 */
package com.cytadex.ticketing.vouchers

import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources9.StringIds
import app.resources9.ViewIds
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountResponse
import config.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The voucher management screen: without a payment account connected in the configuration's payment
 * context (the test's own HTTP server answers an account connected nowhere) it offers that
 * context's registration; without a payment context it shows an error that closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherManagementActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    private fun open(configuration: Map<String, String>): VoucherManagementActivity {
        (RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>).appDataManager.parts["CONFIGURATION"] =
            object : AppDataPartLoader<AppConfiguration>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) = AppConfiguration(configuration)
            }
        clearViewModelFactory()
        return Robolectric.buildActivity(VoucherManagementActivity::class.java).setup().get()
    }

    private fun VoucherManagementActivity.awaitShown(until: VoucherManagementActivity.() -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun withoutAConnectedAccountItOffersTheRegistrationOfThePaymentContext() {
        // Queued before open, since the account request can go out while the screen starts.
        server.answer(MVPaymentAccountResponse("account-1"))
        val activity = open(mapOf("PAYMENT_CONTEXT" to "ctx-1"))
        val message = activity.requireViewById<TextView>(ViewIds.message_view)
        // An empty message means the account answer has not been handled yet.
        activity.awaitShown { message.text.isNotEmpty() }

        assertEquals(activity.getString(StringIds.my_vouchers_disconnected_message), message.text.toString())
        val button = activity.requireViewById<Button>(ViewIds.action_button)
        assertEquals(activity.getString(StringIds.my_vouchers_disconnected_cta), button.text.toString())
        button.performClick()
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be read here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentRegistrationActivity::class.java.name, started.component!!.className)
        assertEquals("ctx-1", started.getStringExtra(PaymentRegistrationActivity.EXTRA_PAYMENT_CONTEXT))
        // The registration is for a purchase, as the screen's register click gives it.
        assertEquals(PaymentRegistrationType.PURCHASE, started.getSerializableExtra(PaymentRegistrationActivity.EXTRA_REGISTRATION_TYPE))
    }

    @Test
    fun withoutAPaymentContextItsErrorClosesTheScreen() {
        // An empty map leaves PAYMENT_CONTEXT unset, which the screen reports through the
        // error_dialog fragment.
        val activity = open(emptyMap())
        activity.awaitShown { supportFragmentManager.findFragmentByTag("error_dialog") != null }

        (activity.supportFragmentManager.findFragmentByTag("error_dialog") as DialogFragment).dismiss()
        // Idling runs the work queued by the dismissal, after which the screen is expected to be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
