package com.zalririx.sdk.internal.adapters.https.interceptors

import com.cytadex.core.network.LoopbackServer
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
import org.junit.Rule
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The SDK's authenticated calls carry the stored token, and the answers of the test's own server decide what becomes of it. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenInterceptorTest {

    @get:Rule
    val server = LoopbackServer().answer("{}".toByteArray())

    private fun seen(header: String): String? = server.last().headers.getFirst(header)

    private val storage = object : TokenStorage {
        var stored: ZalririxAuthorizationToken? = UserAuthorizationToken.create("token-1")
        override fun getToken() = stored
        override fun setToken(token: ZalririxAuthorizationToken) { stored = token }
        override fun clearToken(notifyListeners: Boolean) { stored = null }
        override fun addListener(listener: TokenStorageListener) {}
    }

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
        client.newCall(Request.Builder().url(server.url("/api/v3/me")).build()).execute().close()
    }

    @Test
    fun aRevokedAnswerKeepsTheTokenAnyOtherUnauthorizedOneClearsIt() {
        server.status(401).answer("""{"status":401,"code":67207172,"message":"revoked"}""".toByteArray())
        call(PlainAuthorizationStyle())
        assertEquals("token-1", seen("Authorization"))
        assertEquals("token-1", storage.stored?.value())

        server.answer("""{"status":401,"code":1,"message":"expired"}""".toByteArray())
        call(PlainAuthorizationStyle())
        assertNull(storage.stored)
    }

    @Test
    fun rotatingTokensTravelInTheirOwnHeaderAndAreReplacedByTheAnswers() {
        server.answerHeader("accesstoken", "token-2")
        call(RotatingAuthorizationStyle(TokenAndHeaders("token-1")))

        assertEquals("token-1", seen("accesstoken"))
        assertNull(seen("Authorization"))
        assertEquals("token-2", storage.stored?.value())
    }

    @Test
    fun openIdConnectCallsCarryTheLoadedTokenAndAnUnauthorizedAnswerDropsIt() {
        server.status(403)
        call(OpenIdConnectAuthorizationStyle(ClientId("client-7")))

        assertEquals("oidc-token", seen("Authorization"))
        assertEquals(1, invalidated)
        assertEquals("token-1", storage.stored?.value())
    }
}
