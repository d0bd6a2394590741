package com.cytadex.data.acknowledgement.remote

import app.userconfig.AppConfig
import com.cytadex.core.model.network.UserRequestError
import com.cytadex.core.network.AppHeadersProvider
import com.cytadex.core.network.BackendHostProvider
import com.cytadex.core.network.HttpClientConfig
import com.cytadex.core.network.auth.AuthTokens
import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.core.network.auth.TokenSource
import com.cytadex.core.network.ResponseValidation
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.metroinfo.MVAck
import com.telmezo.cytadex.protocol.metroinfo.MVAckResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.http.HeadersBuilder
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
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Optional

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

    private fun dataSource(): DefaultAcknowledgementRemoteDataSource {
        val host = object : BackendHostProvider {
            override suspend fun fetchHost() = "http://127.0.0.1:${server.address.port}/"
        }
        val headers = object : AppHeadersProvider {
            override suspend fun addHeaders(headers: HeadersBuilder, includeMetroRevision: Boolean) = Unit
        }
        val tokens = object : TokenSource {
            override suspend fun loadToken(): AuthTokens? = null
            override suspend fun refreshToken(context: TokenRefreshContext): AuthTokens? = null
        }
        val validation: suspend (Throwable, HttpRequest) -> Unit = { e, request -> ResponseValidation(null)(e, request) }
        val client = HttpClient(
            OkHttp,
            HttpClientConfig(
                Optional.of(validation),
                Optional.of(host),
                headers,
                tokens,
                RuntimeEnvironment.getApplication(),
            ),
        )
        return DefaultAcknowledgementRemoteDataSource(client, AppConfig(7, emptyMap()))
    }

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
