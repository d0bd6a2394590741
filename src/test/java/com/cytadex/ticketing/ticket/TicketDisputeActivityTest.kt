/*
 * Tests the ticket dispute screen opened from its link. The AccountService shadow replaces the
 * payment account fetch with a Task that each test sets before `open()` builds the activity. The
 * tests check the prefilled e-mail, when submitting is enabled, closing on a failed fetch, and the
 * error dialog on a failed dispute.
 */
package com.cytadex.ticketing.ticket

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.converter.PaymentAccountManager
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PersonalDetails
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The dispute screen opened by its link: the account's e-mail fills its field, a failed account fetch closes it, a failed dispute shows its error. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TicketDisputeActivityTest.AccountService::class], instrumentedPackages = ["app.converter"])
class TicketDisputeActivityTest {

    /** The payment account service answering the account fetch with [answer]. */
    @Implements(PaymentAccountManager::class)
    class AccountService {
        @Implementation
        fun getPaymentAccount(forceRefresh: Boolean): Task<PaymentAccount> = answer

        companion object {
            /**
             * This is lateinit, so a test that opens the screen without setting it fails when the
             * fetch reads it.
             */
            lateinit var answer: Task<PaymentAccount>
        }
    }

    private fun open(): TicketDisputeActivity {
        // The link carries the ticket id as `ti` and the request context as `rc`.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("cytadex://ticket_dispute?ti=t-1&rc=ctx-4"))
        val activity = Robolectric.buildActivity(TicketDisputeActivity::class.java, intent).setup().get()
        // Idling the main looper lets the completed Task's result reach the screen before the test
        // looks at it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun fillsTheAccountEmailAndEnablesSubmitOnlyWithAllThreeFields() {
        AccountService.answer = Tasks.forResult(PaymentAccount(emptyMap(), null, PersonalDetails("rider@example.com")))
        val activity = open()

        assertEquals("rider@example.com", activity.emailEditText.text.toString())
        // The e-mail alone does not enable submitting, and neither do e-mail and description. The
        // button turns on only when the problem type is filled too.
        assertFalse(activity.submitButton.isEnabled)
        activity.descriptionEditText.setText("Charged twice")
        assertFalse(activity.submitButton.isEnabled)
        activity.problemTypeAutoComplete.setText("Wrong price")
        assertTrue(activity.submitButton.isEnabled)
    }

    @Test
    fun aFailedAccountFetchClosesTheScreen() {
        AccountService.answer = Tasks.forException(IllegalStateException("no account"))

        assertTrue(open().isFinishing)
    }

    @Test
    fun aFailedDisputeShowsTheErrorAndKeepsTheScreen() {
        AccountService.answer = Tasks.forResult(PaymentAccount(emptyMap(), null, PersonalDetails("rider@example.com")))
        val activity = open()
        activity.descriptionEditText.setText("Charged twice")
        activity.problemTypeAutoComplete.setText("Wrong price")

        // No user is stored, so the dispute request fails.
        activity.submitButton.performClick()
        val dialogs = activity.supportFragmentManager
        // The loop polls up to 500 times, about five seconds, stopping once the screen finishes or
        // the dialog tagged "TicketDisputeActivity" appears.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing || dialogs.findFragmentByTag("TicketDisputeActivity") != null) break
            Thread.sleep(10)
        }

        assertFalse(activity.isFinishing)
        assertNotNull(dialogs.findFragmentByTag("TicketDisputeActivity"))
    }
}
