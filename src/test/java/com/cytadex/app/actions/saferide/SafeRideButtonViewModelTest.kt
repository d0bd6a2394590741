package com.cytadex.app.actions.saferide

import android.os.Looper
import app.lifecycle.SingleLiveEvent
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkRequest
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkResponse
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

/** The safe-ride button's share message, asked of the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class SafeRideButtonViewModelTest {

    private lateinit var server: HttpServer
    @Volatile private var received: ByteArray? = null

    @Before
    fun startServer() {
        val answer = TSerializer(TBinaryProtocol.Factory()).serialize(MVGetShareLiveItineraryLinkResponse().setMessage("Follow my ride: https://example.com/n/7"))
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
    fun theShareMessageComesFromTheServer() {
        val result = SingleLiveEvent<Result<String>>()
        SafeRideButtonViewModel(RuntimeEnvironment.getApplication()).fetchShareMessage(result, "nav-7")
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertEquals("Follow my ride: https://example.com/n/7", result.value!!.getOrThrow())
        val sent = MVGetShareLiveItineraryLinkRequest()
        TDeserializer(TBinaryProtocol.Factory()).deserialize(sent, received)
        assertEquals("nav-7", sent.navigableId)
    }
}
