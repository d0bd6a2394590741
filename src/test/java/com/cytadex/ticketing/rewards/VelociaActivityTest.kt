/*
 * Tests that the rewards screen either loads the web page the server names or starts payment
 * registration for the missing steps. Each test sets the LoopbackServer's answer before opening
 * the screen. `openAndWait` then polls until the expected effect shows.
 */
package com.cytadex.ticketing.rewards

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import app.resources4.ComponentHolder
import app.resources9.ViewIds
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.network.model.ServerId
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLResponse
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStep
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStepResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo

/** The rewards screen opens the page the server names, or the registration of the missing steps. */
@RunWith(RobolectricTestRunner::class)
class VelociaActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")
    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Before
    fun startServer() {
        (application as CytadexApplication<*, *, *>).appDataManager.parts["USER_CONTEXT"] =
            object : AppDataPartLoader<ComponentHolder>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
            }
        clearViewModelFactory()
    }

    /**
     * The loop runs up to 1500 passes of about 10 ms, idling the main looper each time. It returns
     * the activity even if `done` never held, and the test's assertion then reports the failure.
     */
    private fun openAndWait(done: (VelociaActivity) -> Boolean): VelociaActivity {
        val activity = Robolectric.buildActivity(VelociaActivity::class.java).setup().get()
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(activity)) break
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun aRegisteredUserSeesThePageTheServerNames() {
        // The server answers with a web URL step, so the screen should load that address in its
        // WebView.
        server.answer(MVGetWebURLResponse(MVWebURLStepResponse.webUrlStep(MVWebURLStep("https://rewards.transit.example/home"))))
        val activity = openAndWait { shadowOf(it.requireViewById<WebView>(ViewIds.webView)).lastLoadedUrl != null }
        assertEquals("https://rewards.transit.example/home",
            shadowOf(activity.requireViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
    }

    @Test
    fun anUnregisteredUserIsSentToTheMissingRegistrationSteps() {
        // The server answers with missing registration steps, here only the phone, so the screen
        // should start PaymentRegistrationActivity instead of loading a page.
        server.answer(MVGetWebURLResponse(MVWebURLStepResponse.missingSteps(MVMissingPaymentRegistrationSteps("rewards", listOf(MVPaymentRegistrationStep.PHONE)))))
        val activity = openAndWait { shadowOf(it).peekNextStartedActivity() != null }
        assertEquals(PaymentRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
