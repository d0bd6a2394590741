/*
 * Asks the view model for a share message and checks both sides of the exchange: the reply reaches
 * the result event, and the request the server received carries the given id.
 */
package com.cytadex.app.actions.saferide

import android.os.Looper
import app.lifecycle.SingleLiveEvent
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkRequest
import com.telmezo.cytadex.protocol.navigationtracking.MVGetShareLiveItineraryLinkResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The safe-ride button's share message, asked of the test's own HTTP server. */
@RunWith(RobolectricTestRunner::class)
class SafeRideButtonViewModelTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
        .answer(MVGetShareLiveItineraryLinkResponse().setMessage("Follow my ride: https://example.com/n/7"))

    @Test
    fun theShareMessageComesFromTheServer() {
        val result = SingleLiveEvent<Result<String>>()
        SafeRideButtonViewModel(RuntimeEnvironment.getApplication()).fetchShareMessage(result, "nav-7")
        // Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each turn so
        // that a posted result is delivered; if none arrives, the !! below throws.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(10)
        }

        assertEquals("Follow my ride: https://example.com/n/7", result.value!!.getOrThrow())
        // Reads back the request the server received, in the given message type.
        val sent = server.sent(MVGetShareLiveItineraryLinkRequest())
        assertEquals("nav-7", sent.navigableId)
    }
}
