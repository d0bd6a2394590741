package app.referrer

import android.net.Uri
import android.os.Bundle
import app.dynamiclink.DynamicLink
import app.dynamiclink.DynamicLinkManager
import app.dynamiclink.DynamicLinkWaiter
import app.referrer2.ReferrerManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.network.model.ServerId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Play install referrer's answer reaches the dynamic link manager as a deferred link. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerListenerTest {

    private val manager = DynamicLinkManager.INSTANCE

    /** Answers the listener with the given referrer string. */
    class Client(private val referrer: String) : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        override fun endConnection() {}
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }

    private fun connect(responseCode: Int, referrer: String) {
        val listener = InstallReferrerListener()
        listener.app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        listener.client = Client(referrer)
        listener.onInstallReferrerSetupFinished(responseCode)
    }

    @Test
    fun referrerLinkGivesTheServerIdOnce() {
        connect(InstallReferrerClient.InstallReferrerResponse.OK,
            "utm_source=ad&m_attribution_id=a1&m_metro_id=5&m_deeplink=https%253A%252F%252Fm.transit.example%252Fline")
        assertEquals("a1", ReferrerManager.lastReferrerInfo!!.attributionId)
        assertEquals(ServerId(5), manager.getServerId())
        assertNull(manager.getLocation())

        val link = DynamicLinkWaiter(manager, 1000).call()
        assertTrue(link.isDeferred)
        assertEquals(Uri.parse("https://m.transit.example/line"), link.uri)
        assertNull(manager.getServerId())

        connect(InstallReferrerClient.InstallReferrerResponse.OK, "m_attribution_id=a2&m_metro_id=-5&m_deeplink=x")
        assertNull(manager.getServerId())
    }

    @Test
    fun failedConnectionStopsLaterReferrerLinks() {
        manager.pendingLink.set(null)
        connect(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, "")
        connect(InstallReferrerClient.InstallReferrerResponse.OK, "m_attribution_id=a3&m_metro_id=7&m_deeplink=x")
        assertEquals("a3", ReferrerManager.lastReferrerInfo!!.attributionId)
        assertNull(manager.pendingLink.get())
    }

    @Test
    fun locationNeedsTwoNumbers() {
        manager.pendingLink.set(DynamicLink(true, Uri.parse("x"), mapOf("iml" to "32.5,34.8")))
        assertEquals(LatLonE6.fromDegrees(32.5, 34.8), manager.getLocation())
        manager.pendingLink.set(DynamicLink(true, Uri.parse("x"), mapOf("iml" to "32.5")))
        assertNull(manager.getLocation())
        manager.pendingLink.set(DynamicLink(true, Uri.parse("x"), mapOf("iml" to "32.5,east")))
        assertNull(manager.getLocation())
    }
}
