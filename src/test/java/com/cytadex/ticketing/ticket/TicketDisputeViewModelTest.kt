/*
 * Tests that a dispute submitted through TicketDisputeViewModel reaches the LoopbackServer with
 * every form field in its request and reports success. The `@Before` step gives the app a fixed
 * user, so the request can be sent in that user's name.
 */
package com.cytadex.ticketing.ticket

import android.content.Context
import android.os.Looper
import app.resources4.ComponentHolder
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.network.model.ServerId
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCustomerCareRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo

/** A ticket dispute sent in the stored user's name to the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class TicketDisputeViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    @Before
    fun startServer() {
        (RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>).appDataManager.parts["USER_CONTEXT"] =
            object : AppDataPartLoader<ComponentHolder>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
            }
    }

    @Test
    fun theDisputeReachesTheServerAndSucceeds() {
        val result = TicketDisputeViewModel(RuntimeEnvironment.getApplication())
            .submitDispute("t-1", "ctx-4", "rider@example.com", "Wrong price", "Charged twice")
        // The result is polled up to 1000 times, about ten seconds, idling the main looper so the
        // value can be posted. The loop stops once a value arrives.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertTrue(result.value!!.isSuccess)
        // The request the server received shows how each argument maps to a field: ticket id,
        // request context, response e-mail, selected category and comment.
        val sent = server.sent(MVTicketCustomerCareRequest())
        assertEquals("t-1", sent.ticketId)
        assertEquals("ctx-4", sent.requestContext)
        assertEquals("rider@example.com", sent.responseEmail)
        assertEquals("Wrong price", sent.selectedCategory)
        assertEquals("Charged twice", sent.comment)
    }
}
