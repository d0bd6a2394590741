/*
 * Tests that asking for the inter-city ticketing account information returns a redirect carrying
 * the account data the server answered. The LoopbackServer rule answers every request with that
 * response, and the test then checks the request the view model sent.
 */
package com.cytadex.ticketing.purchase.web

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationResponse
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountData
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountInformation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account information asked for before a web ticket purchase, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseWebTicketViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/").answer(MVGetInterCityTicketingAccountInformationResponse(
        MVInterCityTicketingAccountInformation.accountData(MVInterCityTicketingAccountData("{\"account\":1}"))))

    @Test
    fun anAccountAnswerRedirectsWithItsPayload() {
        val result = PurchaseWebTicketViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
            .requestAccountInfo("ctx-5")
        // The result is polled up to 1000 times, about ten seconds. Each pass idles the main
        // looper so posted work runs, then stops once the deferred result is complete.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) break
            Thread.sleep(10)
        }

        assertEquals(AccountInfoResult.Redirect("{\"account\":1}"), result.getCompleted())
        // `sent` returns the request the server received, decoded as this type, so the payment
        // context can be compared.
        val sent = server.sent(MVGetInterCityTicketingAccountInformationRequest())
        assertEquals("ctx-5", sent.paymentContext)
    }
}
