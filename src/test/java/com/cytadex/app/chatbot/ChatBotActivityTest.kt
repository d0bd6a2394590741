/*
 * Opens ChatBotActivity over fixed app data and checks what its WebView loads. openPage swaps the
 * CONFIGURATION and USER_CONTEXT part loaders for ones that return fixed values. It turns on the
 * device auth manager's token flag and stores a refresh token plus an access token with the given
 * issue and expiry times. Then it builds the activity and polls until a URL has been loaded. The
 * first two tests differ only in those token times, which decide between sending the stored token
 * and sending an error name. The last test checks the analytics flow key recorded over a create,
 * pause and stop cycle.
 */
package com.cytadex.app.chatbot

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import app.analytics2.AnalyticsReporter
import app.resources4.ComponentHolder
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.auth.DeviceAuthManager
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import com.cytadex.domain.auth.SetAuthenticationInfoSyncUseCase
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import user.UserInfo

/** The chat bot page opens with the user's parameters and the device access token. */
@RunWith(RobolectricTestRunner::class)
class ChatBotActivityTest {

    @Test
    fun thePageLoadsWithTheUserAndTheStoredAccessToken() {
        val now = System.currentTimeMillis()
        // Issued now and expiring in one hour, the access token counts as fresh and is sent as
        // stored.
        val webView = openPage(now, now + 3_600_000)

        // The URL joins the configured base with lang, the metro id 5 from ServerId(5), the user
        // key "user-1" and theme 0; the actual URL is passed as the failure message.
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith("https://chat.example/bot?lang=en&metro=5&userkey=user-1&theme=0"))
        // The stored token travels as an Access-Token header on the load, not in the URL.
        assertEquals("stored-access", webView.lastAdditionalHttpHeaders["Access-Token"])
    }

    @Test
    fun aFailedTokenLookupSendsOnlyTheErrorsNameAsTheAccessToken() {
        // 65 minutes of life, 5 left: the token is refreshed, and with no renewal endpoint the lookup fails.
        val now = System.currentTimeMillis()
        // Issued an hour ago and expiring in five minutes, the token leads to the failing refresh
        // described above.
        val webView = openPage(now - 3_600_000, now + 300_000)

        // Only the base and "?" are checked here; the page still loads when the token lookup
        // fails.
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith("https://chat.example/bot?"))
        // The header then holds "Error: " plus the exception's simple class name instead of a
        // token.
        assertEquals("Error: AuthException", webView.lastAdditionalHttpHeaders["Access-Token"])
    }

    private fun openPage(accessIssued: Long, accessExpires: Long): ShadowWebView {
        val app = RuntimeEnvironment.getApplication()
        val parts = (app as CytadexApplication<*, *, *>).appDataManager.parts
        // Writing into the parts map replaces the app's loader for that key, so the activity's
        // configuration has only CHAT_BOT_URL.
        parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                AppConfiguration(mapOf("CHAT_BOT_URL" to "https://chat.example/bot"))
        }
        // The user context has no loader in the app (user registration is out).
        parts["USER_CONTEXT"] = object : AppDataPartLoader<ComponentHolder>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                ComponentHolder(UserInfo("user-1", 7, ServerId(5), "1.0"))
        }
        // commit() writes synchronously, so the flag is set before the activity is built.
        app.getSharedPreferences("device_auth_manager", Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceAuthManager.useCytadexTokenFlag.name, true).commit()
        // The refresh token is issued at 0 and expires at Long.MAX_VALUE; only the access token's
        // times vary between tests.
        SetAuthenticationInfoSyncUseCase(app, AuthenticationInfo(AuthenticationToken(0, Long.MAX_VALUE, "refresh"),
            AuthenticationToken(accessIssued, accessExpires, "stored-access")))

        val activity = Robolectric.buildActivity(ChatBotActivity::class.java).setup().get()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // The loop runs at most 100 rounds of idle-then-50-ms-sleep, about 5 s, and returns the
        // shadow even if no URL arrived.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (webView.lastLoadedUrl != null) break
            Thread.sleep(50)
        }
        return webView
    }

    @Test
    fun theScreenRecordsItsEventsUnderTheChatBotFlow() {
        // Draining the dispatcher first discards records left by earlier tests, so the later
        // takeRecords sees only this activity's.
        AnalyticsReporter.defaultDispatcher.takeRecords()
        Robolectric.buildActivity(ChatBotActivity::class.java).setup().pause().stop()
        // Exactly one record is expected over the whole cycle, under CHAT_BOT_ACTIVITY.
        assertEquals(listOf(AnalyticsFlowKey.CHAT_BOT_ACTIVITY), AnalyticsReporter.defaultDispatcher.takeRecords().map { it.flowKey })
    }
}
