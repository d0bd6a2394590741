/*
 * Drives the launcher's first run against a LoopbackServer that answers CreateUser with user id
 * u9. Before each test, the environment state is set so the "app" host points at the server.
 * HomeActivity is then launched with a launcher intent. The metro comes either from a pending
 * dynamic link's imi parameter or from the metro selection screen's result. The stored user is
 * read from the user repository's flow. After a refusal, no user is stored and the home activity
 * finishes. The pending link is shared by the process, so it is cleared after each test.
 */
package com.cytadex.appdata

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.dynamiclink.DynamicLink
import app.dynamiclink.DynamicLinkManager
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.waitFor
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.local.UserEntity
import com.cytadex.feature.settings.metro.select.SelectMetroActivity
import com.telmezo.cytadex.protocol.common.MVErrorMessage
import com.telmezo.cytadex.protocol.commonauth.MVCreateUser
import com.telmezo.cytadex.protocol.users.MVCreateUserRequest
import com.telmezo.cytadex.protocol.users.MVCreateUserResponse
import com.telmezo.cytadex.protocol.users.MVUserType
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first run: the launcher asks for the user, whom the app server creates in the metro found and the app stores. */
@RunWith(RobolectricTestRunner::class)
class UserCreationTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent

    /**
     * The content type header and one create-user answer are set up for every test.
     */
    @get:Rule
    val server = LoopbackServer().answerHeader("Content-Type", "application/octet")
        .answer(MVCreateUserResponse(MVCreateUserResponse._Fields.USER, MVCreateUser("u9", "t9", 42, 7, 1000)))

    @Before
    fun pointAtServer() = runBlocking {
        (component.environmentStateProvider.get() as app.environment.DefaultEnvironmentState).setEnvironment(
            EnvironmentConfig(Environment.PROD, UserType.REGULAR, mapOf("app" to server.url("/"))))
    }

    @After
    fun dropLink() = DynamicLinkManager.INSTANCE.pendingLink.set(null)

    /**
     * The first value of the user flow, which is null when no user is stored.
     */
    private fun storedUser() = runBlocking { component.userRepositoryProvider.get().user.first() }

    /**
     * Started with the intent a launcher would send.
     */
    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)).setup().get()

    @Test
    fun theLinksMetroNamesTheUserTheServerCreatesAndTheHomeScreenOpensForIt() {
        // The link's imi parameter, 7, is the metro the user is created in.
        DynamicLinkManager.INSTANCE.pendingLink.set(DynamicLink(false, Uri.parse("https://link.example/?imi=7"), mapOf("imi" to "7")))

        val home = launch()
        waitFor { home.isReady }

        val sent = LoopbackServer.sent(MVCreateUserRequest(), server.requests()[0].body)
        assertEquals("/UserAuth/CreateUser", server.requests()[0].uri.path)
        // The request carried metro 7 as a short, and a regular user type.
        assertEquals(listOf(7.toShort(), MVUserType.REGULAR), listOf(sent.selectedMetroAreaId, sent.userType))
        // The stored entity takes the answer's values: u9, t9 and 42 as they came, 7 stored as the
        // string "7" in two fields, and 1000 as a UtcTime.
        assertEquals(UserEntity("u9", "t9", 42, "7", "5.185.0.1756", "7", UtcTime(1000)), storedUser())
        assertFalse(home.isFinishing)
        assertFalse(home.tabs.isEmpty())
    }

    @Test
    fun withNoMetroFoundTheUserPicksOneAndIsCreatedInIt() {
        val home = launch()
        // With no link, home starts the metro selection for a result.
        waitFor { shadowOf(home).peekNextStartedActivityForResult() != null }

        val selection = shadowOf(home).nextStartedActivityForResult
        assertEquals(SelectMetroActivity::class.java.name, selection.intent.component!!.className)
        // No creation request is sent until a metro is picked.
        assertEquals(0, server.requests().size)
        // Returns metro "7" as a string extra, which is sent as the short 7.
        shadowOf(home).receiveResult(selection.intent, Activity.RESULT_OK, Intent().putExtra("selected_metro", "7"))
        waitFor { home.isReady }

        assertEquals(7.toShort(), LoopbackServer.sent(MVCreateUserRequest(), server.requests()[0].body).selectedMetroAreaId)
        assertEquals("u9", storedUser()!!.userId)
        assertFalse(home.tabs.isEmpty())
    }

    @Test
    fun aCreationTheServerRefusesStoresNoUserAndLeavesTheApp() {
        // The server now answers 424 with an error message body.
        server.status(424).answer(MVErrorMessage().apply { code = 3; title = "No service"; text = "Try later" })
        DynamicLinkManager.INSTANCE.pendingLink.set(DynamicLink(false, Uri.parse("https://link.example/?imi=7"), mapOf("imi" to "7")))

        val home = launch()
        waitFor { home.isFinishing }

        assertTrue(home.isFinishing)
        // Exactly one creation request was made.
        assertEquals(1, server.requests().size)
        assertNull(storedUser())
    }
}
