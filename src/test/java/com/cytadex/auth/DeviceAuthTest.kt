/*
 * Tests of DeviceAuthManager.getTokenTask against a LoopbackServer rule that points the
 * "secureApp" server key at itself while each test runs. A test either seeds the preference flag
 * and a stored token pair through store, or leaves both empty so that the migration path runs. It
 * then reads the token through token, which turns a thrown error into a failed Result. After each
 * test the WorkManager statics are cleared, so the next test's application builds its own
 * instance.
 */
package com.cytadex.auth

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import com.cytadex.domain.auth.GetAuthenticationInfoSyncUseCase
import com.cytadex.domain.auth.SetAuthenticationInfoSyncUseCase
import com.telmezo.cytadex.protocol.commonauth.MVAccessToken
import com.telmezo.cytadex.protocol.commonauth.MVAuthenticationInfo
import com.telmezo.cytadex.protocol.commonauth.MVRefreshToken
import com.telmezo.cytadex.protocol.commonauth.MVValidationTokens
import com.telmezo.cytadex.protocol.userauth.MVDeviceTokenMigrationResponse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device access token as the chat bot asks for it: from the stored tokens, or by migrating the device token. */
@RunWith(RobolectricTestRunner::class)
class DeviceAuthTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance; every stored and migrated token time below is an offset from
     * it.
     */
    private val now = System.currentTimeMillis()

    @After
    fun resetWorkManager() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            // The private static fields are looked up by name. Setting a static field ignores the
            // instance argument, so null clears it.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun store(accessIssued: Long, accessExpires: Long) {
        // commit writes synchronously, so the flag is in place before getTokenTask reads the
        // preferences.
        app.getSharedPreferences("device_auth_manager", Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceAuthManager.useCytadexTokenFlag.name, true).commit()
        // The refresh token is issued at 0 and expires at Long.MAX_VALUE, so only the access
        // token's two times decide whether a refresh is due.
        SetAuthenticationInfoSyncUseCase(app, AuthenticationInfo(AuthenticationToken(0, Long.MAX_VALUE, "refresh"),
            AuthenticationToken(accessIssued, accessExpires, "stored-access")))
    }

    /**
     * await suspends, hence runBlocking; runCatching keeps a thrown error as a failure so tests
     * can inspect it.
     */
    private fun token(): Result<String> = runCatching { runBlocking { DeviceAuthManager.getTokenTask(app).await() } }

    @Test
    fun aStoredTokenBeforeTheLastTenthOfItsLifeIsServedWithoutTheServer() {
        // Issued a minute ago, expires in 59 minutes: the life is 3,600,000 ms and its last tenth
        // starts at now + 3,180,000, so now is well before it.
        store(now - 60_000, now + 3_540_000)

        assertEquals("stored-access", token().getOrThrow())
        // No request at all shows that the stored token was returned without contacting the
        // server.
        assertEquals(0, server.requestCount())
    }

    @Test
    fun aStoredTokenInTheLastTenthOfItsLifeIsRefreshed() {
        // 65 minutes of life, 5 left: past nine tenths. No renewal endpoint stands, so the refresh fails.
        store(now - 3_600_000, now + 300_000)

        val error = token().exceptionOrNull()
        // The error's toString is the failure message, so a wrong exception type shows what was
        // actually thrown.
        assertTrue(error.toString(), error is DeviceAuthManager.AuthException)
    }

    @Test
    fun anUnmigratedDeviceGetsItsTokensFromTheMigration() {
        // No store call here, so the flag is absent and no tokens are stored. Every request gets
        // this struct, serialized in the Thrift binary protocol.
        server.answer(MVDeviceTokenMigrationResponse().apply {
            authenticationInfo = MVAuthenticationInfo().apply {
                // The access token lives one hour from now and the refresh token one day.
                validationTokens = MVValidationTokens(MVAccessToken(now, now + 3_600_000, "migrated-access"),
                    MVRefreshToken(now, now + 86_400_000, "migrated-refresh"))
            }
        })

        assertEquals("migrated-access", token().getOrThrow())
        // Firebase signs nobody in, so the migration carries the sign-in's error instead of its token.
        assertTrue(server.requests()[0].headers.getFirst("Access-Token").startsWith("ERROR:"))
        // The migrated refresh token was stored; !! fails the test if nothing was saved.
        assertEquals("migrated-refresh", GetAuthenticationInfoSyncUseCase(app)!!.refreshToken.token)
        // The flag is now true, so later calls take the stored-token path instead of migrating
        // again.
        assertTrue(app.getSharedPreferences("device_auth_manager", Context.MODE_PRIVATE)
            .getBoolean(DeviceAuthManager.useCytadexTokenFlag.name, false))
    }
}
