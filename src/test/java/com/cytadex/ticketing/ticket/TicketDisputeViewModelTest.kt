package com.cytadex.ticketing.ticket

import android.content.Context
import android.os.Looper
import app.request.ApiRequest
import app.resources4.ComponentHolder
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.network.model.ServerId
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketCustomerCareRequest
import org.apache.thrift.TDeserializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo
import java.net.InetAddress
import java.net.InetSocketAddress

/** A ticket dispute sent in the stored user's name to the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class TicketDisputeViewModelTest {

    private lateinit var server: HttpServer
    @Volatile private var received: ByteArray? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server.address.port}/"), false)
        (RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>).appDataManager.parts["USER_CONTEXT"] =
            object : AppDataPartLoader<ComponentHolder>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
            }
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

    @Test
    fun theDisputeReachesTheServerAndSucceeds() {
        val result = TicketDisputeViewModel(RuntimeEnvironment.getApplication())
            .submitDispute("t-1", "ctx-4", "rider@example.com", "Wrong price", "Charged twice")
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertTrue(result.value!!.isSuccess)
        val sent = MVTicketCustomerCareRequest()
        TDeserializer(TBinaryProtocol.Factory()).deserialize(sent, received)
        assertEquals("t-1", sent.ticketId)
        assertEquals("ctx-4", sent.requestContext)
        assertEquals("rider@example.com", sent.responseEmail)
        assertEquals("Wrong price", sent.selectedCategory)
        assertEquals("Charged twice", sent.comment)
    }
}
