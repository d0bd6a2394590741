/*
 * Runs the payment account screens against a BackendStandIn installed by StandInRule, after
 * storeUser("1"). Each test waits until the configuration stream for "1" carries
 * ACCOUNT_SUBSCRIPTIONS_ENABLED and creates a user in the BackendStandIn. It then forces
 * PaymentAccountManager to load that account and, once the load completes, clears the view-model
 * factory before building PaymentAccountActivity. The first test follows the certificate list and
 * the subscriptions entry into AccountMySubscriptionActivity; the second hands the certificates
 * fragment an account of its own and checks the removable row's accessory. Failed waits carry
 * standIn.served() as their message.
 */
package com.cytadex.payment.account

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.converter.PaymentAccountManager
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.account.certificate.PaymentAccountCertificatesFragment
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountCertificatePreview
import com.cytadex.payment.account.subscription.AccountMySubscriptionActivity
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * The payment account of a user the backend stand-in created: the account screen lists its
 * certificate, and its subscriptions entry opens the list of the account's subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theAccountShowsItsCertificateAndOpensItsSubscriptions() {
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        // The CONFIGURATION part reads the metro's stored configuration, which the repository fetches from the stand-in.
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        // Each poll reads the stream's current first value with runBlocking. The wait ends once
        // that value's properties hold ACCOUNT_SUBSCRIPTIONS_ENABLED with any value, and its
        // result is not asserted.
        waitFor { runBlocking { configuration.first() }.configuration.properties["ACCOUNT_SUBSCRIPTIONS_ENABLED"] != null }
        // The stand-in's account is the one of the user it created last: one created in Riverton.
        createStandInUser(standIn)
        // The manager keeps the last account it loaded, and the view-model factory the first application.
        val load = PaymentAccountManager.getInstance().getPaymentAccount(true)
        // The forced load must finish before the factory is cleared and the screen is built; if it
        // does not, standIn.served() in the message lists the requests the backend received.
        assertTrue(standIn.served().toString(), waitFor { load.isComplete })
        clearViewModelFactory()

        val account = Robolectric.buildActivity(PaymentAccountActivity::class.java).setup().get()
        // Each view is looked up inside its own fragment container rather than across the whole
        // screen.
        val certificates = account.requireViewById<View>(R.id.account_certificates_fragment).requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(standIn.served().toString(), waitFor { "Student card" in viewTexts(certificates) })
        val entry = account.requireViewById<View>(R.id.account_subscription_fragment).requireViewById<ListItemView>(R.id.menu_item)
        // The entry is polled until it is visible, and only then clicked.
        assertTrue(waitFor { entry.visibility == View.VISIBLE })

        entry.performClick()
        // Robolectric records the click's Intent without starting it, so the subscriptions screen
        // is built from that Intent.
        val started: Intent = shadowOf(account).nextStartedActivity
        val subscriptions = Robolectric.buildActivity(AccountMySubscriptionActivity::class.java, started).setup().get()
        val list = subscriptions.requireViewById<RecyclerView>(R.id.recycler_view)
        // The stand-in's one subscription, the list's adapter replaced once it is loaded.
        assertTrue(standIn.served().toString(), waitFor { list.adapter?.itemCount == 1 })
    }

    @Test
    fun aRemovableCertificateOffersItsRemoval() {
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        // Same preparation as the first test, so the certificate list starts from the created
        // user's loaded account.
        waitFor { runBlocking { configuration.first() }.configuration.properties["ACCOUNT_SUBSCRIPTIONS_ENABLED"] != null }
        createStandInUser(standIn)
        val load = PaymentAccountManager.getInstance().getPaymentAccount(true)
        assertTrue(standIn.served().toString(), waitFor { load.isComplete })
        clearViewModelFactory()

        val account = Robolectric.buildActivity(PaymentAccountActivity::class.java).setup().get()
        val certificates = account.requireViewById<View>(R.id.account_certificates_fragment).requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(standIn.served().toString(), waitFor { "Student card" in viewTexts(certificates) })

        // A removable certificate with an id: its row offers the overflow (whose menu asks to remove it).
        val fragment = account.supportFragmentManager.findFragmentById(R.id.account_certificates_fragment) as PaymentAccountCertificatesFragment
        // The fragment is handed an account with one certificate directly, replacing what the load
        // showed; the account's other parts are empty or null.
        fragment.showCertificates(PaymentAccount(emptyMap(), null, null, null, listOf(PaymentAccountCertificatePreview(
            "wallet", null, "Bus pass", null, "Update", PaymentCertificateStatus.APPROVED, "C2", true)), emptyList()))
        assertTrue(waitFor { "Bus pass" in viewTexts(certificates) })
        // Takes the first attached child whose texts include "Bus pass" and casts it to
        // ListItemView; first throws if no attached row matches.
        val row = (0 until certificates.childCount).map { certificates.getChildAt(it) }.first { "Bus pass" in viewTexts(it) } as ListItemView
        assertTrue(row.accessoryView is ImageButton)
    }
}
