/*
 * Exercises TicketCancellationViewModel directly, without a screen, against the LoopbackServer
 * rule. The server answers the offer and then an empty confirmation. Setup mirrors the activity
 * test: fixed USER_CONTEXT and TICKETING_CONFIGURATION loaders and an ExecutorHolder with an empty
 * wallet result, cleared again afterwards. The test calls loadTicket and idles the main looper
 * until the state leaves Loading. It then checks the request sent and the offer mapped from the
 * answer, calls cancelTicket and waits for it to complete before checking the confirmation sent.
 */
package com.cytadex.ticketing.ticket.cancel

import android.content.Context
import android.os.Looper
import app.resources4.ComponentHolder
import app.resources9.ExecutorHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.network.model.ServerId
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.ticket.Ticket
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.ticketing.ticket.TicketId
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.ticketingV2.MVConfirmTicketCancellationOfferRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetTicketCancellationOfferResponse
import com.telmezo.cytadex.protocol.ticketingV2.MVTicket
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCancellationOffer
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo
import walletui.AgencyConfiguration
import walletui.TicketingConfiguration
import java.math.BigDecimal

/** Cancelling a ticket: the offer the test's own server answers, then its confirmation. */
@RunWith(RobolectricTestRunner::class)
class TicketCancellationViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val agency = TicketAgency("metro", "Metro", null, null, null)

    @Before
    fun startServer() {
        // Minor units that the view model converts to two decimals: 150 becomes the 1.50 fee and
        // 1850 the 18.50 refund. The second ticket sets no status.
        val offer = MVTicketCancellationOffer("offer-9", listOf(
            MVTicket("t-1", 4, "metro").setName("Weekly pass").setStatus(MVTicketStatus.ACTIVE),
            MVTicket("t-2", 4, "metro").setName("Single"),
        ), MVCurrencyAmount("EUR", 2000), MVCurrencyAmount("EUR", 150), MVCurrencyAmount("EUR", 1850))
        // The offer answers the first request; the confirmation's answer has no body.
        server.answer(LoopbackServer.serialize(MVGetTicketCancellationOfferResponse(offer)), ByteArray(0))
        val parts = (application as CytadexApplication<*, *, *>).appDataManager.parts
        parts["USER_CONTEXT"] = object : AppDataPartLoader<ComponentHolder>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
        }
        val configuration = TicketingConfiguration(listOf(AgencyConfiguration(ServerId(4), agency, setOf(TicketingAgencyCapability.TICKETS))))
        parts["TICKETING_CONFIGURATION"] = object : AppDataPartLoader<TicketingConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) = configuration
        }
        ExecutorHolder.instance = ExecutorHolder(application) { TicketWalletResult(emptyList()) }
    }

    @After
    fun stopServer() {
        ExecutorHolder.instance = null
    }

    @Test
    fun theOfferShowsItsTicketsAndTotalsAndItsConfirmationSendsTheRefund() {
        val viewModel = TicketCancellationViewModel(application)
        viewModel.loadTicket(TicketId(ServerId(4), "metro", "t-1"))
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any state other than Loading ends the wait, so a failure is reported below instead
            // of running the loop out.
            if (viewModel.state.value !is TicketCancellationViewModel.TicketCancellationState.Loading) break
            Thread.sleep(10)
        }
        val state = viewModel.state.value
        // Rethrown with the view model's exception as its cause so the failing request shows in
        // the test report.
        if (state is TicketCancellationViewModel.TicketCancellationState.Failed) throw AssertionError(state.exception)
        val offer = (state as TicketCancellationViewModel.TicketCancellationState.Loaded).cancellationOffer

        // single() also fails the test if more than one request went out before the confirmation.
        val asked = LoopbackServer.sent(MVGetTicketCancellationOfferRequest(), server.requests().single().body)
        // Built from TicketId(ServerId(4), "metro", "t-1"): the server id travels as the plain
        // number 4.
        assertEquals(MVGetTicketCancellationOfferRequest(4, "metro", "t-1"), asked)
        assertEquals(listOf("Weekly pass", "Single"), offer.includedTickets.map { it.title })
        // t-2 carried no status in the answer and is expected to come back as VALID.
        assertEquals(listOf(Ticket.Status.ACTIVE, Ticket.Status.VALID), offer.includedTickets.map { it.status })
        // The same agency instance the configuration part supplied, matched through the tickets'
        // server id 4.
        assertSame(agency, offer.includedTickets[0].agency)
        assertEquals(BigDecimal("18.50"), offer.totalRefund.amount)
        assertEquals(BigDecimal("1.50"), offer.cancellationFee.amount)
        assertNull(offer.infoBoxData)

        // The returned handle completes once the confirmation's answer is read; an empty body is
        // expected to be enough.
        val confirmation = viewModel.cancelTicket()
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (confirmation.isCompleted) break
            Thread.sleep(10)
        }
        // Null means the confirmation completed without an exception.
        assertNull(confirmation.getCompletionExceptionOrNull())
        val confirmed = server.sent(MVConfirmTicketCancellationOfferRequest())
        assertEquals(MVConfirmTicketCancellationOfferRequest("offer-9", MVCurrencyAmount("EUR", 1850)), confirmed)
    }
}
