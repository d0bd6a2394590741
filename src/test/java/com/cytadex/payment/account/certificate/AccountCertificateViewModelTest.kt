/*
 * Calls AccountCertificateViewModel.removeCertificate("cert-3") with a LoopbackServer rule that
 * answers with an MVEmptyResponse. It then checks both the posted result and the request the
 * server received.
 */
package com.cytadex.payment.account.certificate

import android.os.Looper
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.common.MVEmptyResponse
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountCertificateRemoveRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A payment account certificate removed as the screen removes it, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class AccountCertificateViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/").answer(MVEmptyResponse())

    @Test
    fun theRemovalReachesTheServerAndSucceeds() {
        val result = AccountCertificateViewModel(RuntimeEnvironment.getApplication()).removeCertificate("cert-3")
        // Runs up to 1000 rounds: each idles the main looper, stops once a result is posted and
        // otherwise sleeps 10 ms, about 10 s in all. A result still null after that fails at the
        // !! below.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertTrue(result.value!!.isSuccess)
        // The server's recorded request is read back as a remove request, so the id checked is the
        // one actually sent.
        val sent = server.sent(MVPaymentAccountCertificateRemoveRequest())
        assertEquals("cert-3", sent.certificateId)
    }
}
