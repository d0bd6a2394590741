package cancellation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.request.ApiRequest
import com.cytadex.app.tod.cancellation.TodRideId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.request.RequestContext
import com.cytadex.util.CurrencyAmount
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationId
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelFeeScreenInfo
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelOption
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelRideRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeResponse
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import org.apache.thrift.TDeserializer
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cancelling an on-demand order: the fee and the dialog's options first, then the cancellation itself. */
@RunWith(RobolectricTestRunner::class)
class CancelRideRequestTest {

    private lateinit var server: HttpServer
    @Volatile private var answer = ByteArray(0)
    @Volatile private var received = ByteArray(0)
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(200, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server.address.port}/services/"), false)
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

    @Test
    fun cancelFeeAnswerBecomesTheDialogAndTheFee() {
        answer = TSerializer(TBinaryProtocol.Factory()).serialize(MVTodGetCancelFeeResponse().apply {
            cancelFee = MVCurrencyAmount("EUR", 350)
            cancelFeeScreenInfo = MVTodCancelFeeScreenInfo().apply {
                title = "Cancel the ride?"
                options = listOf(MVTodCancelOption("late", "Driver is late"), MVTodCancelOption("plans", "Plans changed"))
            }
        })

        val handler = GetCancelFeeRequest(RequestContext(context, null, null), TodSubscriptionId("sub-4")).execute()

        val sent = MVTodGetCancelFeeRequest().also { TDeserializer(TBinaryProtocol.Factory()).deserialize(it, received) }
        assertEquals(MVCancellationId.subscriptionId("sub-4"), sent.cancellationId)
        assertEquals(CurrencyAmount("EUR", BigDecimal("3.50")), handler.cancelFee)
        assertEquals("Cancel the ride?", handler.dialogInfo.title)
        assertNull(handler.dialogInfo.message)
        assertEquals(listOf("late" to "Driver is late", "plans" to "Plans changed"), handler.dialogInfo.options.map { it.id to it.name })
    }

    @Test
    fun cancellingSendsTheRideOptionAndFeeAndTellsTheRidesProvider() {
        val actions = mutableListOf<String>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { actions.add(intent.action!!) }
        }, IntentFilter("com.cytadex.tod_rides_provider.action.cancel_ride"))

        CancelRideRequest(RequestContext(context, null, null), TodRideId("ride-7"), CurrencyAmount("EUR", BigDecimal("3.50")), "late").execute()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = MVTodCancelRideRequest().also { TDeserializer(TBinaryProtocol.Factory()).deserialize(it, received) }
        assertEquals(MVCancellationId.rideId("ride-7"), sent.cancellationId)
        assertEquals("late", sent.cancelOptionId)
        assertEquals(MVCurrencyAmount("EUR", 350), sent.cancellationFee)
        assertEquals(listOf("com.cytadex.tod_rides_provider.action.cancel_ride"), actions)
    }
}
