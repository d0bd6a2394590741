/*
 * Tests GetCancelFeeRequest and CancelRideRequest against the loopback server. The first queues a
 * fee answer and checks the cancellation id sent for a subscription, along with the fee and dialog
 * info the handler returns. The second checks the ride id, option id and fee sent, and that
 * cancelling sends one local broadcast carrying the rides provider's cancel action.
 */
package cancellation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cytadex.app.tod.cancellation.TodRideId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.core.network.LoopbackServer
import com.cytadex.request.RequestContext
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationId
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelFeeScreenInfo
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelOption
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelRideRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeResponse
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cancelling an on-demand order: the fee and the dialog's options first, then the cancellation itself. */
@RunWith(RobolectricTestRunner::class)
class CancelRideRequestTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/services/")
    /**
     * A getter, so the application is fetched each time the context is used.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun cancelFeeAnswerBecomesTheDialogAndTheFee() {
        server.answer(MVTodGetCancelFeeResponse().apply {
            // 350 in the protocol amount becomes 3.50 in CurrencyAmount, as asserted below.
            cancelFee = MVCurrencyAmount("EUR", 350)
            cancelFeeScreenInfo = MVTodCancelFeeScreenInfo().apply {
                // Only the title and options are set, so the unset message comes back null.
                title = "Cancel the ride?"
                options = listOf(MVTodCancelOption("late", "Driver is late"), MVTodCancelOption("plans", "Plans changed"))
            }
        })

        val handler = GetCancelFeeRequest(RequestContext(context, null, null), TodSubscriptionId("sub-4")).execute()

        val sent = server.sent(MVTodGetCancelFeeRequest())
        // A TodSubscriptionId is sent as the subscriptionId variant of MVCancellationId.
        assertEquals(MVCancellationId.subscriptionId("sub-4"), sent.cancellationId)
        assertEquals(CurrencyAmount("EUR", BigDecimal("3.50")), handler.cancelFee)
        assertEquals("Cancel the ride?", handler.dialogInfo.title)
        assertNull(handler.dialogInfo.message)
        // Options keep their order and pair each id with its display name.
        assertEquals(listOf("late" to "Driver is late", "plans" to "Plans changed"), handler.dialogInfo.options.map { it.id to it.name })
    }

    @Test
    fun cancellingSendsTheRideOptionAndFeeAndTellsTheRidesProvider() {
        val actions = mutableListOf<String>()
        // Registered on LocalBroadcastManager for this exact action, so only that action is
        // collected.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { actions.add(intent.action!!) }
        }, IntentFilter("com.cytadex.tod_rides_provider.action.cancel_ride"))

        // CurrencyAmount 3.50 goes out as MVCurrencyAmount 350, the reverse of the fee mapping
        // above.
        CancelRideRequest(RequestContext(context, null, null), TodRideId("ride-7"), CurrencyAmount("EUR", BigDecimal("3.50")), "late").execute()
        // Read before the broadcast is delivered: the rides provider it reaches reads the rides from the same server.
        val sent = server.sent(MVTodCancelRideRequest())
        // Idling delivers the local broadcast queued during execute.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MVCancellationId.rideId("ride-7"), sent.cancellationId)
        assertEquals("late", sent.cancelOptionId)
        assertEquals(MVCurrencyAmount("EUR", 350), sent.cancellationFee)
        // Exactly one broadcast with that action.
        assertEquals(listOf("com.cytadex.tod_rides_provider.action.cancel_ride"), actions)
    }
}
