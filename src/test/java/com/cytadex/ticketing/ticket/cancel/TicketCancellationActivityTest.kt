/*
 * Drives TicketCancellationActivity under Robolectric against the LoopbackServer rule, which
 * answers the offer first and then an empty body for the confirmation. Setup replaces the
 * USER_CONTEXT and TICKETING_CONFIGURATION loaders with fixed values, installs an ExecutorHolder
 * and clears the view-model factory so the screen reads this application's parts. Each test opens
 * the screen for ticket t-1 of server 4 and idles the main looper until the offer shows. It then
 * clicks the cancel button, waits until the activity finishes and checks the confirmation the
 * server received. The second test recreates the activity between loading and confirming.
 */
package com.cytadex.ticketing.ticket.cancel

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources9.ViewIds
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import org.junit.Rule
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import app.resources4.ComponentHolder
import app.resources9.ExecutorHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferResponse
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCancellationOffer
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo
import walletui.AgencyConfiguration
import walletui.TicketingConfiguration
import java.math.BigDecimal

/** The cancellation screen: the offer the test's own server answers, shown, then confirmed. */
@RunWith(RobolectricTestRunner::class)
class TicketCancellationActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    /**
     * Kept as a field so the configuration part below hands this same agency object to the screen.
     */
    private val agency = TicketAgency("metro", "Metro", null, null, null)

    @Before
    fun startServer() {
        // Amounts are in minor units: 2000 total, 150 fee and 1850 refund. The screen is expected
        // to show 2000 as 20.00, and the confirmation carries 1850.
        val offer = MVTicketCancellationOffer("offer-9", listOf(
            MVTicket("t-1", 4, "metro").setName("Weekly pass").setStatus(MVTicketStatus.ACTIVE),
            MVTicket("t-2", 4, "metro").setName("Single"),
        ), MVCurrencyAmount("EUR", 2000), MVCurrencyAmount("EUR", 150), MVCurrencyAmount("EUR", 1850))
        // The offer answers the first request; the confirmation's answer has no body.
        server.answer(LoopbackServer.serialize(MVGetTicketCancellationOfferResponse(offer)), ByteArray(0))
        val parts = (application as CytadexApplication<*, *, *>).appDataManager.parts
        // loadLocal returns a fixed user, so the USER_CONTEXT part always resolves to user-1 on
        // server 1.
        parts["USER_CONTEXT"] = object : AppDataPartLoader<ComponentHolder>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
        }
        // ServerId(4) matches the tickets' server number and the intent's agency id, so the
        // offer's tickets resolve to this agency.
        val configuration = TicketingConfiguration(listOf(AgencyConfiguration(ServerId(4), agency, setOf(TicketingAgencyCapability.TICKETS))))
        parts["TICKETING_CONFIGURATION"] = object : AppDataPartLoader<TicketingConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
        }
        ExecutorHolder.instance = ExecutorHolder(application) { TicketWalletResult(emptyList()) }
        // The library's view-model factory keeps the first application it was given (an earlier
        // test's), so the screen's view model would read that application's parts.
        clearViewModelFactory()
    }

    @After
    fun stopServer() {
        // Clears the holder so a later test does not run with this test's wallet supplier.
        ExecutorHolder.instance = null
    }

    @Test
    fun theScreenShowsTheOfferAndItsConfirmationClosesIt() {
        val intent = Intent(application, TicketCancellationActivity::class.java)
            .putExtra("TICKET_ID_PARAM", TicketId(ServerId(4), "metro", "t-1"))
            .putExtra("AGENCY_ID_PARAM", ServerId(4))
        // setup() brings the activity to resumed; the offer arrives asynchronously, hence the wait
        // below.
        val activity = Robolectric.buildActivity(TicketCancellationActivity::class.java, intent).setup().get()
        val container = activity.requireViewById<View>(ViewIds.cancel_data_container)
        // Up to 1500 rounds of idling plus a 10 ms sleep, about 15 s, because the HTTP answer
        // arrives off the main looper; the loop stops as soon as the data container is visible.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (container.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }

        // The shown total is the offer's 2000 minor units as a CurrencyAmount of 20.00 EUR,
        // compared through that class's own toString so the formatting is not hard-coded here.
        assertEquals(com.cytadex.util.CurrencyAmount("EUR", BigDecimal("20.00")).toString(), activity.requireViewById<TextView>(ViewIds.total_price_amount).text.toString())
        // One row per ticket in the offer: t-1 and t-2.
        assertEquals(2, activity.requireViewById<RecyclerView>(ViewIds.recycler_view).adapter!!.itemCount)

        assertEquals(activity.getString(app.resources9.StringIds.ticket_cancel_ticket_screen_cancel_cta), activity.requireViewById<Button>(ViewIds.cancel_button).text.toString())
        activity.requireViewById<Button>(ViewIds.cancel_button).performClick()
        // The click starts the confirmation, and the screen is expected to finish once its answer
        // arrives, so this waits on isFinishing rather than on a view.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        val confirmed = server.sent(MVConfirmTicketCancellationOfferRequest())
        // The confirmation carries the offer's id and its refund amount, 1850, not the total of
        // 2000.
        assertEquals(MVConfirmTicketCancellationOfferRequest("offer-9", MVCurrencyAmount("EUR", 1850)), confirmed)
    }

    @Test
    fun aRecreatedScreenKeepsTheOfferAndConfirmsIt() {
        val intent = Intent(application, TicketCancellationActivity::class.java)
            .putExtra("TICKET_ID_PARAM", TicketId(ServerId(4), "metro", "t-1"))
            .putExtra("AGENCY_ID_PARAM", ServerId(4))
        val controller = Robolectric.buildActivity(TicketCancellationActivity::class.java, intent).setup()
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.get().requireViewById<View>(ViewIds.cancel_data_container).visibility == View.VISIBLE) break
            Thread.sleep(10)
        }

        // A rotation: the new screen shows the offer its view model holds and confirms that one.
        val activity = controller.recreate().get()
        val container = activity.requireViewById<View>(ViewIds.cancel_data_container)
        // Only about 3 s this time, because the recreated screen is expected to show the offer its
        // view model already holds.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (container.visibility == View.VISIBLE) break
            Thread.sleep(10)
        }
        // Asserted explicitly because the loop above ends silently when it times out.
        assertEquals(View.VISIBLE, container.visibility)
        activity.requireViewById<Button>(ViewIds.cancel_button).performClick()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(10)
        }
        assertTrue(activity.isFinishing)
        assertEquals(MVConfirmTicketCancellationOfferRequest("offer-9", MVCurrencyAmount("EUR", 1850)), server.sent(MVConfirmTicketCancellationOfferRequest()))
    }
}
