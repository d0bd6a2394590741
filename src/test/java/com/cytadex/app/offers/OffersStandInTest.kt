package com.cytadex.app.offers

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.cytadex.payment.registration.PaymentRegistrationActivity
import org.junit.Assert.assertEquals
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
 * The offers screen against the backend stand-in: the metro's payment context's offers; a claim in a connected context gives its
 * code, and a listed offer whose claim is in a context the account is not connected in opens that context's registration.
 */
@RunWith(RobolectricTestRunner::class)
class OffersStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theStandInsOffersAreListedAndEachClaimIsAnswered() {
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        // The CONFIGURATION part reads the metro's stored configuration, which the repository fetches from the stand-in.
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        waitFor { runBlocking { configuration.first() }.configuration.properties["PAYMENT_CONTEXT"] != null }
        clearViewModelFactory()
        val activity = Robolectric.buildActivity(OffersActivity::class.java, Intent(app, OffersActivity::class.java)).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter is OffersAdapter }
        val adapter = list.adapter as OffersAdapter
        assertEquals(listOf("O1", "O2", "O3"), adapter.offers.map { it.id })

        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 1)
        holder.itemView.requireViewById<Button>(R.id.action_button).performClick()
        // The claimed offer is swapped in, in a new list.
        waitFor { (list.adapter as OffersAdapter).offers[1].content is OfferCode }

        assertEquals("FREERIDE", ((list.adapter as OffersAdapter).offers[1].content as OfferCode).code)

        // O3, listed in the wallet, is claimed in its vouchers context, where the account still lacks steps.
        val voucher = (list.adapter as OffersAdapter).createViewHolder(list, 0)
        (list.adapter as OffersAdapter).bindViewHolder(voucher, 2)
        voucher.itemView.requireViewById<Button>(R.id.action_button).performClick()
        assertTrue(standIn.served().toString(), waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentRegistrationActivity::class.java.name, started.component!!.className)
        assertEquals("vouchers", started.getStringExtra(PaymentRegistrationActivity.EXTRA_PAYMENT_CONTEXT))
    }
}
