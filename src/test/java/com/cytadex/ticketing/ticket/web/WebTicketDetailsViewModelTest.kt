/*
 * Calls WebTicketDetailsViewModel.requestWebTicketDetails for ticket t-9 against a LoopbackServer
 * rule that answers one fixed MVGetWebTicketDetailsResponse. It checks the mapped WebTicketDetails
 * and the ticket id sent. The wait idles the main looper until the returned handle completes, at
 * most 1000 rounds of about 10 ms.
 */
package com.cytadex.ticketing.ticket.web

import android.os.Looper
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.ticketingV2.MVGetWebTicketDetailsRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetWebTicketDetailsResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web ticket's details asked for as the screen asks, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class WebTicketDetailsViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/").answer(MVGetWebTicketDetailsResponse(
        "https://tickets.example/t-9", "ctx-9", "web_ticket", mapOf("X-Token" to "abc"), true))

    @Test
    fun theTicketsDetailsComeBackFromTheServer() {
        val details = WebTicketDetailsViewModel(RuntimeEnvironment.getApplication()).requestWebTicketDetails("t-9")
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (details.isCompleted) break
            Thread.sleep(10)
        }

        // The response's first field, the URL, becomes the last argument of WebTicketDetails,
        // while the other fields keep their order; getCompleted throws if the wait ran out first.
        assertEquals(WebTicketDetails("ctx-9", "web_ticket", mapOf("X-Token" to "abc"), true, "https://tickets.example/t-9"),
            details.getCompleted())
        val sent = server.sent(MVGetWebTicketDetailsRequest())
        assertEquals("t-9", sent.ticketId)
    }
}
