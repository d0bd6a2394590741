package com.cytadex.data.acknowledgement.remote

import app.userconfig.AppConfig
import com.cytadex.core.model.network.UserRequestError
import com.cytadex.core.network.loopbackClient
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.metroinfo.MVAck
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse
import kotlinx.coroutines.runBlocking
import org.apache.thrift.TBase
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The app's Ktor client, set up by HttpClientConfig, asks the test's own HTTP server on the
 * loopback address; the backend host setting points the app's server there.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultAcknowledgementRemoteDataSourceTest {

    private lateinit var server: HttpServer
    @Volatile private var status = 200
    @Volatile private var answer: TBase<*, *> = MVAckResponse()
    @Volatile private var query: String? = null
    @Volatile private var path: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            query = exchange.requestURI.query
            val bytes = TSerializer(TBinaryProtocol.Factory()).serialize(answer)
            exchange.responseHeaders.add("Content-Type", "application/octet")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun dataSource() = DefaultAcknowledgementRemoteDataSource(loopbackClient(server.address.port), AppConfig(7, emptyMap()))

    @Test
    fun getsTheMetrosAcknowledgementsWithItsParameters() = runBlocking {
        answer = MVAckResponse().apply { acks = listOf(MVAck().apply { title = "Maps"; desc = "Map data" }) }

        val acks = dataSource().getAcknowledgements("5")

        assertEquals(listOf("Maps"), acks.map { it.title })
        assertEquals("/V5/Acknowledgments/GetAcknowledgements", path)
        val parameters = query!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("5", parameters["metroId"])
        assertEquals("7", parameters["osTypeId"])
    }

    @Test
    fun aRefusalForTheUserBecomesAUserRequestError() {
        status = 424
        answer = MVErrorMessage().apply { code = 3; title = "No service"; text = "Try later" }

        val error = assertThrows(UserRequestError::class.java) {
            runBlocking { dataSource().getAcknowledgements("5") }
        }

        assertEquals("No service", error.title)
        assertEquals("Try later", error.description)
    }
}
