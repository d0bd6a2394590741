package com.cytadex.ticketing.rewards

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.request.ApiRequest
import app.resources4.ComponentHolder
import app.resources9.ViewIds
import com.cytadex.CytadexApplication
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.network.model.ServerId
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep
import com.telmezo.cytadex.protocol.ticketingbenefits.MVGetWebURLResponse
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStep
import com.telmezo.cytadex.protocol.ticketingbenefits.MVWebURLStepResponse
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserInfo
import java.net.InetAddress
import java.net.InetSocketAddress

/** The rewards screen opens the page the server names, or the registration of the missing steps. */
@RunWith(RobolectricTestRunner::class)
class VelociaActivityTest {

    private lateinit var server: HttpServer
    private lateinit var answer: MVWebURLStepResponse
    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            exchange.requestBody.readAllBytes()
            val body = TSerializer(TBinaryProtocol.Factory()).serialize(MVGetWebURLResponse(answer))
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server.address.port}/"), false)
        (application as CytadexApplication<*, *, *>).appDataManager.parts["USER_CONTEXT"] =
            object : AppDataPartLoader<ComponentHolder>() {
                override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                    ComponentHolder(UserInfo("user-1", 7, ServerId(1), "1.0"))
            }
        // The library's view-model factory keeps the first application it was given.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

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
        answer = MVWebURLStepResponse.webUrlStep(MVWebURLStep("https://rewards.transit.example/home"))
        val activity = openAndWait { shadowOf(it.requireViewById<WebView>(ViewIds.webView)).lastLoadedUrl != null }
        assertEquals("https://rewards.transit.example/home",
            shadowOf(activity.requireViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
    }

    @Test
    fun anUnregisteredUserIsSentToTheMissingRegistrationSteps() {
        answer = MVWebURLStepResponse.missingSteps(MVMissingPaymentRegistrationSteps("rewards", listOf(MVPaymentRegistrationStep.PHONE)))
        val activity = openAndWait { shadowOf(it).peekNextStartedActivity() != null }
        assertEquals(PaymentRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
