package com.cytadex.payment.registration

import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The registration of a payment context the stand-in's account is not connected in stays open on that context's missing steps. */
@RunWith(RobolectricTestRunner::class)
class PaymentRegistrationStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun anIncompleteContextsRegistrationHoldsItsMissingSteps() {
        storeUser("1")
        // The stand-in's payment account (vouchers: incomplete) is the one of the user it created last.
        createStandInUser(standIn)

        val intent = PaymentRegistrationActivity.createStartIntent(app, PaymentRegistrationType.REGISTRATION, "vouchers")
        val activity = Robolectric.buildActivity(PaymentRegistrationActivity::class.java, intent).setup().get()
        assertTrue(standIn.served().toString(), waitFor { activity.instructions != null || activity.isFinishing })

        assertFalse(activity.isFinishing)
        assertEquals(listOf(PaymentRegistrationStep.TERMS_OF_USE, PaymentRegistrationStep.EMAIL), activity.instructions!!.steps)
    }
}
