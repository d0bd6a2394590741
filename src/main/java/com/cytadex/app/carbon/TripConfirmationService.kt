package com.cytadex.app.carbon

import app.analytics2.AnalyticsEvent
import app.feedback.TripConfirmationRequest
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.core.aws.kinesis.KinesisManager
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import logging.Logger

/**
 * Sends the user's answer to a trip confirmation from its screen.
 */
object TripConfirmationService {

    /**
     * Records the answer, sends it with the confirmation's payload as a trip confirmation message
     * right away, and closes the screen.
     */
    @JvmStatic
    fun updateTripConfirmation(
        activity: TripConfirmationActivity,
        confirmationPayload: String,
        feedback: MVTripConfirmationFeedback
    ) {
        Logger.log("TripConfirmationActivity", "onSubmitClicked: feedback=$feedback")
        activity.analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .putString(AnalyticsAttributeKey.TYPE, "trip_confirmation_via_screen")
                .putString(AnalyticsAttributeKey.REASON, feedback.name)
                .build()
        )
        KinesisManager().send(listOf(TripConfirmationRequest(activity, confirmationPayload, feedback)), true)
        activity.finish()
    }
}
