/*
 * Tests TicketingTripSummaryViewModel's polling against a LoopbackServer rule. By default the
 * first answer is a summary whose payment is still pending, with a next polling of 0; the second
 * has payment info and names no next polling, so one re-poll ends the cycle. The first test drives
 * the view model through loader.load, the second switches trips mid-polling, and the third opens
 * the activity with the tripId extra. Setup fixes the USER_CONTEXT loader and clears the
 * view-model factory so each view model reads this application.
 */
package com.cytadex.ticketing.trips

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.resources9.ViewIds
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import org.junit.Rule
import org.robolectric.Robolectric
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.resources4.ComponentHolder
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.network.model.ServerId
import com.cytadex.ticketing.trips.TicketingTripSummaryViewModel.ViewState
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripCost
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripLocation
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripNextPolling
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPaymentInfo
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPaymentSummary
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingRequest
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripPollingResponse
import com.telmezo.cytadex.protocol.ticketingTrips.MVTicketingTripSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo
import java.math.BigDecimal

/** A trip's summary: the first answer still works out the price and names a next polling; the second has it. */
@RunWith(RobolectricTestRunner::class)
class TicketingTripSummaryViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication

    /**
     * Both stops are fixed; only the payment summary differs between answers.
     */
    private fun summary(payment: MVTicketingTripPaymentSummary) = MVTicketingTripSummary("trip-3",
        MVTicketingTripLocation("Central", false).setTime(1_000L),
        MVTicketingTripLocation("Harbour", false).setTime(2_000L), payment)

    @Before
    fun startServer() {
        // Minor units: subtotal 300 and total 250 are expected back as 3.00 and 2.50, and the -50
        // daily cap as -0.50.
        val info = MVTicketingTripPaymentInfo(MVCurrencyAmount("EUR", 300), MVCurrencyAmount("EUR", 250))
            .setAdditional(listOf(MVTicketingTripCost("Daily cap", MVCurrencyAmount("EUR", -50))))
        server.answer(
            LoopbackServer.serialize(MVTicketingTripPollingResponse(summary(MVTicketingTripPaymentSummary(true)))
                .setNextPolling(MVTicketingTripNextPolling(0))),
            LoopbackServer.serialize(MVTicketingTripPollingResponse(summary(MVTicketingTripPaymentSummary(false).setPaymentInfo(info)))),
        )
        (application as CytadexApplication<*, *, *>).appDataManager.parts["USER_CONTEXT"] =
            object : AppDataPartLoader<ComponentHolder>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
            }
        clearViewModelFactory()
    }

    @Test
    fun pollsUntilTheServerNamesNoNextPollingAndShowsTheLastSummary() {
        val handle = SavedStateHandle()
        val viewModel = TicketingTripSummaryViewModel(application, handle)
        // Loads the trip and stores its id in the handle under the key given, which the tripId
        // assertion below checks.
        viewModel.loader.load("trip-3", "tripId")
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Waits for the second answer: two requests and a content state with payment info,
            // since the first answer already yields content without info.
            if (server.requestCount() >= 2 && viewModel.viewState.value is ViewState.ContentState &&
                (viewModel.viewState.value as ViewState.ContentState).payment.info != null) break
            Thread.sleep(10)
        }
        val state = viewModel.viewState.value
        // Rethrown with the error's text so the report says why loading failed.
        if (state is ViewState.ErrorState) throw AssertionError(state.errorMessage + ": " + state.message)
        val content = state as ViewState.ContentState

        assertEquals("trip-3", handle.get<String>("tripId"))
        val asked = LoopbackServer.sent(MVTicketingTripPollingRequest(), server.requests().first().body)
        assertEquals(MVTicketingTripPollingRequest("trip-3"), asked)
        // Exactly two: the first answer's next polling caused one more request, and the second
        // answer, naming none, ended it.
        assertEquals(2, server.requestCount())
        assertEquals(TicketingTripLocation("Central", 1_000L, false), content.from)
        assertEquals("Harbour", content.to.name)
        val info = content.payment.info!!
        assertEquals(BigDecimal("3.00"), info.subtotal.amount)
        assertEquals(BigDecimal("2.50"), info.total.amount)
        assertEquals(listOf("Daily cap"), info.costs!!.map { it.name })
        assertEquals(BigDecimal("-0.50"), info.costs!![0].amount.amount)
    }

    @Test
    fun anotherTripStopsThePollingOfTheFirst() {
        // Every answer names a next polling a second later.
        server.answer(LoopbackServer.serialize(MVTicketingTripPollingResponse(summary(MVTicketingTripPaymentSummary(true)))
            .setNextPolling(MVTicketingTripNextPolling(1))))
        val viewModel = TicketingTripSummaryViewModel(application, SavedStateHandle(mapOf("tripId" to "trip-1")))
        // No idling here; only the state check is repeated, for up to about 15 s.
        for (i in 0 until 1500) {
            if (viewModel.viewState.value is ViewState.ContentState) break
            Thread.sleep(10)
        }
        viewModel.loader.load("trip-2", "tripId")
        // 2.5 s at one polling per second leaves room for at least two requests for trip-2.
        Thread.sleep(2500)

        // Decoded before the next answer is set, so later requests cannot change the list checked
        // below.
        val asked = server.requests().map { LoopbackServer.sent(MVTicketingTripPollingRequest(), it.body).tripId }
        // An answer naming no next polling ends the polling before the next test's server starts.
        server.answer(LoopbackServer.serialize(MVTicketingTripPollingResponse(summary(MVTicketingTripPaymentSummary(true)))))
        // Waits up to about 1.5 s for one more request, which receives the answer with no next
        // polling; the extra 100 ms lets that answer be handled.
        val count = server.requestCount()
        for (i in 0 until 150) {
            if (server.requestCount() > count) break
            Thread.sleep(10)
        }
        Thread.sleep(100)

        // After the first trip's one polling, only the second trip is asked for.
        assertEquals("trip-1", asked.first())
        // At least three: trip-1's single polling and two or more for trip-2; any later trip-1
        // request fails the all check.
        assertTrue(asked.toString(), asked.size >= 3 && asked.drop(1).all { it == "trip-2" })
    }

    @Test
    fun theScreenOpenedWithTheTripIdExtraPollsTheTripOnce() {
        val intent = Intent(application, TicketingTripSummaryActivity::class.java).putExtra("tripId", "trip-3")
        openUntilCostsShow(intent)
        // Gives any further polling time to reach the server before the count is read.
        Thread.sleep(300)
        // One polling: the first answer names a next polling, the second ends it.
        assertEquals(2, server.requestCount())
    }

    /** Opens the screen and waits until the summary's costs are shown. */
    private fun openUntilCostsShow(intent: Intent): TicketingTripSummaryActivity {
        val activity = Robolectric.buildActivity(TicketingTripSummaryActivity::class.java, intent).setup().get()
        val costs = activity.requireViewById<ViewGroup>(ViewIds.additional_cost_list_view)
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (costs.childCount > 0) break
            Thread.sleep(10)
        }
        return activity
    }
}
