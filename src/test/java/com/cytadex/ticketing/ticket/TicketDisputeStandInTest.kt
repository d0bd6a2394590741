package com.cytadex.ticketing.ticket

import android.content.Intent
import android.net.Uri
import app.converter.PaymentAccountManager
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** A dispute on the user's ticket, opened by its link and placed with the backend stand-in, closes the screen. */
@RunWith(RobolectricTestRunner::class)
class TicketDisputeStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun aDisputeOnTheUsersTicketIsPlacedAndClosesTheScreen() {
        storeUser("1")
        // The stand-in's payment account (its e-mail fills the form) is the one of the user it created last.
        createStandInUser(standIn)
        // An account an earlier test in the JVM loaded would be held instead of this one.
        PaymentAccountManager.getInstance().invalidate()
        clearViewModelFactory()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("cytadex://ticket_dispute?ti=RT1&rc=ctx-1"))
        val activity = Robolectric.buildActivity(TicketDisputeActivity::class.java, intent).setup().get()
        assertTrue(standIn.served().toString(), waitFor { activity.emailEditText.text.isNotEmpty() })
        activity.problemTypeAutoComplete.setText("Wrong price")
        activity.descriptionEditText.setText("Charged twice")
        activity.submitButton.performClick()

        assertTrue(standIn.served().toString(), waitFor { activity.isFinishing })
    }
}
