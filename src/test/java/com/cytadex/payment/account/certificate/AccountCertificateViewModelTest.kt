package com.cytadex.payment.account.certificate

import android.os.Looper
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.common.MVEmptyResponse
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificateRemoveRequest
import org.apache.thrift.TDeserializer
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
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** A payment account certificate removed as the screen removes it, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class AccountCertificateViewModelTest {

    private lateinit var server: HttpServer
    @Volatile private var received: ByteArray? = null

    @Before
    fun startServer() {
        val answer = TSerializer(TBinaryProtocol.Factory()).serialize(MVEmptyResponse())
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
    fun theRemovalReachesTheServerAndSucceeds() {
        val result = AccountCertificateViewModel(RuntimeEnvironment.getApplication()).removeCertificate("cert-3")
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertTrue(result.value!!.isSuccess)
        val sent = MVPaymentAccountCertificateRemoveRequest()
        TDeserializer(TBinaryProtocol.Factory()).deserialize(sent, received)
        assertEquals("cert-3", sent.certificateId)
    }
}
