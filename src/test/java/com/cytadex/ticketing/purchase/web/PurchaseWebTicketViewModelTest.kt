package com.cytadex.ticketing.purchase.web

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationRequest
import com.telmezo.cytadex.protocol.ticketingV2.MVGetInterCityTicketingAccountInformationResponse
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountData
import com.telmezo.cytadex.protocol.ticketingV2.MVInterCityTicketingAccountInformation
import org.apache.thrift.TDeserializer
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** The account information asked for before a web ticket purchase, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseWebTicketViewModelTest {

    private lateinit var server: HttpServer
    @Volatile private var received: ByteArray? = null

    @Before
    fun startServer() {
        val answer = TSerializer(TBinaryProtocol.Factory()).serialize(MVGetInterCityTicketingAccountInformationResponse(
            MVInterCityTicketingAccountInformation.accountData(MVInterCityTicketingAccountData("{\"account\":1}"))))
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server.address.port}/"), false)
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

    @Test
    fun anAccountAnswerRedirectsWithItsPayload() {
        val result = PurchaseWebTicketViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle())
            .requestAccountInfo("ctx-5")
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) break
            Thread.sleep(10)
        }

        assertEquals(AccountInfoResult.Redirect("{\"account\":1}"), result.getCompleted())
        val sent = MVGetInterCityTicketingAccountInformationRequest()
        TDeserializer(TBinaryProtocol.Factory()).deserialize(sent, received)
        assertEquals("ctx-5", sent.paymentContext)
    }
}
