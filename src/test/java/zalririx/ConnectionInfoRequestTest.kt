package zalririx

import android.content.Context
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.request.RequestContext
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionInfo
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionResponse
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

/** The SDK's connection info, as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner::class)
class ConnectionInfoRequestTest {

    private lateinit var server: HttpServer
    private var query: String? = null

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            query = exchange.requestURI.rawQuery
            val info = MVZalririxSdkConnectionInfo("transit", "My App", "client-7", "https://sdk.test/api/", "idp-1")
            val bytes = TSerializer(TBinaryProtocol.Factory()).serialize(MVZalririxSdkConnectionResponse(info))
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val host = "http://127.0.0.1:${server.address.port}/services/"
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR, mapOf("secureApp" to host), false)
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

    @Test
    fun theServerGivesTheSdkItsDomainNameClientAndAddress() {
        val context: Context = RuntimeEnvironment.getApplication()
        val parser = ConnectionInfoRequest(RequestContext(context, null, null), 3, "5.1.0", 1, "key-9").execute()

        assertEquals(ConnectionInfo("transit", "My App", "client-7", "https://sdk.test/api/", "idp-1"), parser.connectionInfo)
        assertTrue(query!!.split("&").containsAll(listOf("userTypeId=3", "clientVersion=5.1.0", "osTypeId=1", "apiKey=key-9")))
    }
}
