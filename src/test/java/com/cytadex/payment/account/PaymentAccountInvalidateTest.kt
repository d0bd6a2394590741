package com.cytadex.payment.account

import androidx.lifecycle.ViewModelProvider
import app.converter.PaymentAccountManager
import app.request.ApiRequest
import com.cytadex.app.AppComponent
import com.cytadex.app.home.waitFor
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The open account screen loads the account again when the server says it changed (payment_account_invalidate). */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountInvalidateTest {

    private val standIn = BackendStandIn().start()

    @After
    fun stop() {
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    @Test
    fun theOpenScreenLoadsTheChangedAccount() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking {
            component.environmentBridgeProvider.get().setEnvironment(EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts()))
        }
        storeUser("1")
        createStandInUser(standIn)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val manager = PaymentAccountManager.getInstance()
        val screen = Robolectric.buildActivity(PaymentAccountActivity::class.java).setup().get()
        // The screen's own load takes its wait dialog down.
        assertTrue(standIn.served().toString(), waitFor { screen.supportFragmentManager.findFragmentByTag("WAIT_DIALOG_FRAGMENT") == null })
        val first = manager.paymentAccountId

        // The stand-in's account is the one of the user created last.
        createStandInUser(standIn)
        manager.invalidate()
        assertTrue(standIn.served().toString(), waitFor { manager.paymentAccountId.let { it != null && it != first } })
    }
}
