package com.zalririx.sdk.internal.adapters.https.interceptors

import com.sun.net.httpserver.HttpServer
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken
import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.api.oidc.ClientId
import com.zalririx.sdk.internal.dagger.ApplicationComponent
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.oidc.OidcTokenLoader
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.api.http.TokenAndHeaders
import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration
import com.zalririx.sdk.internal.utils.TokenStorage
import com.zalririx.sdk.internal.utils.TokenStorageListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress

/** The SDK's authenticated calls carry the stored token, and the answers of the test's own server decide what becomes of it. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenInterceptorTest {

    private lateinit var server: HttpServer
    private var status = 200
    private var answer = "{}"
    private val answerHeaders = mutableMapOf<String, String>()
    private val seen = mutableMapOf<String, String?>()

    private val storage = object : TokenStorage {
        var stored: ZalririxAuthorizationToken? = UserAuthorizationToken.create("token-1")
        override fun getToken() = stored
        override fun setToken(token: ZalririxAuthorizationToken) { stored = token }
        override fun clearToken(notifyListeners: Boolean) { stored = null }
        override fun addListener(listener: TokenStorageListener) {}
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            listOf("Authorization", "accesstoken").forEach { seen[it] = exchange.requestHeaders.getFirst(it) }
            answerHeaders.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private var invalidated = 0
    private val oidc = object : OidcTokenLoader {
        override fun getToken() = UserAuthorizationToken.create("oidc-token")
        override fun invalidateToken() { invalidated++ }
    }

    /** The interceptor the SDK's module picks for the style. */
    private fun call(style: AuthorizationStyle) {
        val parameters = ZalririxSdkParameters(AppDomain.of("transit"), AppName.of("My App"), "http://127.0.0.1/", emptyMap(), style, true)
        val interceptor = ApplicationComponent(RuntimeEnvironment.getApplication(), parameters)
            .provideAuthInterceptor(parameters, storage, HttpRequestConfiguration(emptyMap(), style), oidc)
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api/v3/me").build()).execute().close()
    }

    @Test
    fun aRevokedAnswerKeepsTheTokenAnyOtherUnauthorizedOneClearsIt() {
        status = 401
        answer = """{"status":401,"code":67207172,"message":"revoked"}"""
        call(PlainAuthorizationStyle())
        assertEquals("token-1", seen["Authorization"])
        assertEquals("token-1", storage.stored?.value())

        answer = """{"status":401,"code":1,"message":"expired"}"""
        call(PlainAuthorizationStyle())
        assertNull(storage.stored)
    }

    @Test
    fun rotatingTokensTravelInTheirOwnHeaderAndAreReplacedByTheAnswers() {
        answerHeaders["accesstoken"] = "token-2"
        call(RotatingAuthorizationStyle(TokenAndHeaders("token-1")))

        assertEquals("token-1", seen["accesstoken"])
        assertNull(seen["Authorization"])
        assertEquals("token-2", storage.stored?.value())
    }

    @Test
    fun openIdConnectCallsCarryTheLoadedTokenAndAnUnauthorizedAnswerDropsIt() {
        status = 403
        call(OpenIdConnectAuthorizationStyle(ClientId("client-7")))

        assertEquals("oidc-token", seen["Authorization"])
        assertEquals(1, invalidated)
        assertEquals("token-1", storage.stored?.value())
    }
}
