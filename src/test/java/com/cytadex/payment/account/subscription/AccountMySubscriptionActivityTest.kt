package com.cytadex.payment.account.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseAdapter2
import app.request.ApiRequest
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.sun.net.httpserver.HttpServer
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscription
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionAction
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelRequest
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelResponse
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionsResponse
import java.net.InetAddress
import java.net.InetSocketAddress
import org.apache.thrift.TDeserializer
import org.apache.thrift.TSerializer
import org.apache.thrift.protocol.TBinaryProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.R

/**
 * The subscriptions screen lists the user's subscriptions from the test's own server; a confirmed
 * cancellation posts the subscription's id and shows the list the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMySubscriptionActivityTest {

    private lateinit var server: HttpServer
    private val received = mutableListOf<ByteArray>()

    @Before
    fun startServer() {
        val subscription = MVPaymentAccountSubscription("sub-1").setTitle("Monthly pass")
            .setSecondaryActions(listOf(MVPaymentAccountSubscriptionAction.CANCEL_SUBSCRIPTION))
        val serializer = TSerializer(TBinaryProtocol.Factory())
        val answers = listOf(
            serializer.serialize(MVPaymentAccountSubscriptionsResponse(listOf(subscription))),
            serializer.serialize(MVPaymentAccountSubscriptionCancelResponse(emptyList())),
        )
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestBody.readAllBytes())
            val body = answers[minOf(received.size, answers.size) - 1]
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR,
            mapOf("secureApp" to "http://127.0.0.1:${server.address.port}/"), false)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        ApiRequest.environmentConfig = null
        server.stop(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheSubscriptionsAndCancelsOne() {
        val activity = Robolectric.buildActivity(AccountMySubscriptionActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { recyclerView.adapter !is BaseAdapter2 }
        assertEquals(1, recyclerView.adapter!!.itemCount)

        val args = Bundle().apply { putString("subscription_identifier_tag", "sub-1") }
        activity.onAlertDialogButtonClicked("cancel_subscription_dialog_tag", DialogInterface.BUTTON_POSITIVE, args)
        waitFor { recyclerView.adapter!!.itemCount == 0 }

        assertEquals(0, recyclerView.adapter!!.itemCount)
        val cancel = MVPaymentAccountSubscriptionCancelRequest()
        TDeserializer(TBinaryProtocol.Factory()).deserialize(cancel, received[1])
        assertEquals("sub-1", cancel.identifier)
    }
}
