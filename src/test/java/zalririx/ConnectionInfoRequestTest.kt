/*
 * Checks that a ConnectionInfoRequest sends its user type id, client version, OS type id and API
 * key as query parameters to the server the "secureApp" host key points at. It also checks that
 * the result holds a ConnectionInfo equal, field for field in the same order, to the answered
 * MVZalririxSdkConnectionInfo.
 */
package zalririx

import android.content.Context
import com.cytadex.core.network.LoopbackServer
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionInfo
import com.telmezo.cytadex.protocol.zalririx.MVZalririxSdkConnectionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's connection info, as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner::class)
class ConnectionInfoRequestTest {

    /**
     * The answer is queued when the rule is built, so it is ready before the test runs.
     */
    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/services/").answer(MVZalririxSdkConnectionResponse(
        MVZalririxSdkConnectionInfo("transit", "My App", "client-7", "https://sdk.test/api/", "idp-1")))

    @Test
    fun theServerGivesTheSdkItsDomainNameClientAndAddress() {
        val context: Context = RuntimeEnvironment.getApplication()
        val parser = ConnectionInfoRequest(RequestContext(context, null, null), 3, "5.1.0", 1, "key-9").execute()

        assertEquals(ConnectionInfo("transit", "My App", "client-7", "https://sdk.test/api/", "idp-1"), parser.connectionInfo)
        // The raw query is split on & and checked with containsAll, so parameter order and any
        // further parameters do not matter.
        assertTrue(server.last().uri.rawQuery!!.split("&").containsAll(listOf("userTypeId=3", "clientVersion=5.1.0", "osTypeId=1", "apiKey=key-9")))
    }
}
