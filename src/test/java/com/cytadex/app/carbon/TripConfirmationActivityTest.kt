/*
 * Covers the trip confirmation flow at two levels. The first test starts the activity with a
 * payload and a title, checks the order of the top views, and checks that submit stays disabled
 * until an answer is checked. Picking the bad answer and submitting must finish the activity. The
 * second test builds a TripConfirmationRequest directly and checks that the server message it
 * creates carries the payload and the feedback unchanged.
 */
package com.cytadex.app.carbon

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.feedback.TripConfirmationRequest
import com.cytadex.app.R
import com.cytadex.design.view.list.ListItemView
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The trip confirmation screen: submit waits for an answer, the answer picked is sent with the
 * confirmation's payload and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class TripConfirmationActivityTest {

    @Test
    fun anAnswerPickedIsSubmittedAndTheScreenCloses() {
        // CONFIRMATION_PAYLOAD_PARAM and TITLE_PARAM are the extras the activity reads; the
        // payload "p-1" is what a submission would carry.
        val intent = Intent(RuntimeEnvironment.getApplication(), TripConfirmationActivity::class.java)
            .putExtra("CONFIRMATION_PAYLOAD_PARAM", "p-1")
            .putExtra("TITLE_PARAM", "Did you ride?")
        val activity = Robolectric.buildActivity(TripConfirmationActivity::class.java, intent).setup().get()
        // The question and its description head the screen, above the answers.
        val screen = activity.requireViewById<View>(R.id.title).parent as ViewGroup
        // Only the first three children of the title's parent are checked, so further children
        // such as the answers may follow in any order.
        assertEquals(listOf(R.id.toolbar, R.id.title, R.id.subtitle), (0..2).map { screen.getChildAt(it).id })
        val submit = activity.requireViewById<Button>(R.id.submit_button)
        // Until an answer is checked, submit stays disabled.
        assertFalse(submit.isEnabled)
        assertEquals(activity.getText(R.string.carbon_popup_rate_bad), activity.requireViewById<ListItemView>(R.id.bad_item).title)

        // Checking an item is what enables submit; the bad item is used here, and the other
        // answers are not exercised.
        activity.requireViewById<ListItemView>(R.id.bad_item).performClick()
        assertTrue(activity.requireViewById<ListItemView>(R.id.bad_item).isChecked)
        assertTrue(submit.isEnabled)
        submit.performClick()

        // isFinishing is true once finish() has been called, so the submit click alone closes the
        // screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMessageCarriesThePayloadAndTheAnswer() {
        val request = TripConfirmationRequest(RuntimeEnvironment.getApplication(), "p-1", MVTripConfirmationFeedback.SKIPPED)

        // createMessage is declared with a wider type; the cast fails the test if the request
        // builds anything other than an MVServerMessage.
        val message = request.createMessage() as MVServerMessage

        assertEquals("p-1", message.tripConfirmation.confirmationPayload)
        // SKIPPED goes through unchanged into the message's tripConfirmation feedback.
        assertEquals(MVTripConfirmationFeedback.SKIPPED, message.tripConfirmation.feedback)
    }
}
