/*
 * Handles push messages for the app. Command messages either invalidate cached data or go to a
 * handler, and unknown commands are passed to PushTracker. It also supplies payload visitors for
 * rendering text and opening activities. When an action is clicked on a trip confirmation
 * notification, the action becomes trip feedback, which is both recorded as an analytics event and
 * uploaded as a TripConfirmationRequest.
 */
package app.gcm

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import android.app.Activity
import android.content.Context
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.domain.favorites.frequentlinegroups.FrequentLineGroupsHandler
import com.cytadex.gcm.GcmCallbackIntentService
import com.cytadex.gcm.GcmListenerService
import com.cytadex.gcm.notification.GcmNotification
import com.cytadex.gcm.notification.GcmNotificationAction
import com.cytadex.gcm.payload.GcmPayload
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import app.feedback.TripConfirmationRequest
import logging.Logger
import payloadvisitors.PayloadActivityVisitor
import payloadvisitors.PayloadTextVisitor
import app.converter.PaymentAccountManager
import push.PushTracker

/**
 * An application specific GCM callback.
 */
class AppGcmCallbacks : PushTracker() {
    override fun onCommandMessageReceived(service: GcmListenerService, command: String, data: Map<String, String>) {
        Logger.debug(TAG, "command message received: %s", command)
        // Command names are matched exactly, and any other string falls through to the parent
        // class, so a new command must be added before the else branch to be handled here.
        when (command) {
            "tod_rides_invalidate" -> {
                TodRidesProvider.getInstance().invalidate()
            }

            "frequent_entities" -> {
                FrequentLineGroupsHandler.handle(service, data)
            }

            "payment_account_invalidate" -> {
                PaymentAccountManager.getInstance().invalidate()
            }

            else -> super.onCommandMessageReceived(service, command, data)
        }
    }

    /**
     * Each call returns a new visitor bound to the given context.
     */
    override fun createTextVisitor(context: Context): GcmPayload.Visitor<CharSequence> {
        return PayloadTextVisitor(context)
    }

    override fun createActivityVisitor(activity: Activity): GcmPayload.Visitor<Void> {
        return PayloadActivityVisitor(activity)
    }

    override fun onNotificationActionClicked(
        service: GcmCallbackIntentService,
        notification: GcmNotification,
        action: GcmNotificationAction,
    ) {
        val type = notification.payload.type
        Logger.debug(
            TAG, "onNotificationActionClicked: type=%s, action=%s", type, action
        )

        // Only trip confirmation notifications are handled, and clicks on any other type do
        // nothing here.
        if ("confirmation_notification" == type) {
            // The cast relies on this type always carrying a TripConfirmationNotificationPayload,
            // and it throws ClassCastException otherwise.
            val tripConfirmationNotificationPayload =
                notification.payload as TripConfirmationNotificationPayload
            Logger.debug(
                TAG, "onTripConfirmationActionClicked: action=%s", action
            )

            // Translate GcmNotificationAction into MVTripConfirmationFeedback.
            val feedback = when (action) {
                // Only the three carbon actions map to feedback; any other action yields null, and
                // then nothing is recorded or uploaded.
                GcmNotificationAction.CARBON_GOOD -> MVTripConfirmationFeedback.GOOD
                GcmNotificationAction.CARBON_BAD -> MVTripConfirmationFeedback.BAD
                GcmNotificationAction.CARBON_SKIP -> MVTripConfirmationFeedback.SKIPPED
                else -> null
            }

            if (feedback != null) {
                val appContextWrapper = AppContextWrapper.fromContext(
                    service, CytadexApplication::class.java
                )
                // The reason attribute is the name of the feedback constant, so a CARBON_BAD click
                // is logged with reason "BAD".
                AnalyticsRecorder.sendFlowEvents(
                    service, AnalyticsFlowKey.APP, false,
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.TRIP_CONFIRMATION_ANSWERED).putAttribute(
                            AnalyticsAttributeKey.TYPE,
                            "trip_confirmation_via_push"
                        ).putAttribute(
                            AnalyticsAttributeKey.REASON,
                            feedback.name
                        ).build()
                )

                val request = TripConfirmationRequest(
                    service, tripConfirmationNotificationPayload.confirmationPayload, feedback
                )
                // The request goes to the wrapper's event uploader as a one-element list, after
                // the analytics event has been sent.
                appContextWrapper.eventUploader.upload(listOf(request), true)
            }
        }
    }

    companion object {
        private const val TAG = "AppGcmCallbacks"
    }
}
