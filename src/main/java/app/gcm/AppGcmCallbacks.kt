package app.gcm

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import android.content.Context
import badge.BadgeNotifications
import badge.BadgeStateManager
import com.zalririx.sdk.api.domains.user.PushToken
import com.cytadex.CytadexActivity
import com.cytadex.CytadexApplication
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.navigation.share.NavigationSharingManager
import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.domain.favorites.frequentlinegroups.FrequentLineGroupsHandler
import com.cytadex.zalririx.PushTokenCallback
import com.cytadex.gcm.GcmCallbackIntentService
import com.cytadex.gcm.GcmListenerService
import com.cytadex.gcm.notification.GcmNotification
import com.cytadex.gcm.notification.GcmNotificationAction
import com.cytadex.gcm.payload.GcmPayload
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload
import com.cytadex.ticketing.zalririx.ZalririxMessageFilter
import com.cytadex.ticketing.zalririx.ZalririxTicketingManager
import com.telmezo.cytadex.protocol.kinesis.MVTripConfirmationFeedback
import app.feedback.TripConfirmationRequest
import logging.Logger
import me.leolin.shortcutbadger.ShortcutBadgeException
import payloadactions.PayloadActionVisitor
import payloadhandler.PayloadContextVisitor
import payloadvisitors.PayloadActivityVisitor
import payloadvisitors.PayloadTextVisitor
import app.converter.PaymentAccountManager
import push.MessageFilter
import push.PushTracker

/**
 * An application specific GCM callback.
 */
class AppGcmCallbacks : PushTracker() {
    override fun getMessageFilters(): List<MessageFilter> {
        return listOf(ZalririxMessageFilter)
    }

    /**
     * Commands not matched here fall through to the PushTracker handling.
     */
    override fun onCommandMessageReceived(service: GcmListenerService, command: String, data: Map<String, String>) {
        Logger.debug(TAG, "command message received: %s", command)
        when (command) {
            "navigation_high_accuracy_required" -> {
                val navigationSharingManager = NavigationSharingManager.holder.getInstance() as NavigationSharingManager
                navigationSharingManager.enableHighAccuracy()
            }

            "tod_rides_invalidate" -> {
                TodRidesProvider.getInstance().invalidate()
            }

            "frequent_entities" -> {
                FrequentLineGroupsHandler.handle(service, data)
            }

            "payment_account_invalidate" -> {
                PaymentAccountManager.get().invalidate()
            }

            else -> super.onCommandMessageReceived(service, command, data)
        }
    }

    override fun createTextVisitor(context: Context): GcmPayload.Visitor<CharSequence> {
            return PayloadTextVisitor(context)
        }

    override fun createActionVisitor(activity: CytadexActivity): GcmPayload.Visitor<Void> {
            return PayloadActionVisitor(activity)
    }

        override fun createActivityVisitor(activity: CytadexActivity): GcmPayload.Visitor<Void> {
            return PayloadActivityVisitor(activity)
        }

    override fun createContextVisitor(context: Context): GcmPayload.Visitor<Void> {
        return PayloadContextVisitor(context)
    }

    override fun onNotificationOpened(context: Context, notification: GcmNotification) {
        // Only badge notifications change badge state when opened; all other notifications are
        // ignored here.
        if (!BadgeNotifications.isBadgeNotification(notification)) return

        BadgeStateManager.get(context).markRead(notification)
        BadgeStateManager.get(context).setBadgeVisible(false)

        // Remove the app icon notification badge.
        val applicationContext: Context = context.applicationContext
        // A ShortcutBadgeException is swallowed, so the read and hidden state set above is kept
        // even if the icon badge cannot be cleared.
        try {
            // A count of 0 clears the icon badge; posting sets it to 1, so the badge never shows a
            // real unread total.
            ih0.b_2.a(applicationContext, 0)
        } catch (e: ShortcutBadgeException) {
        }
    }

    override fun onNotificationPosted(context: Context, notification: GcmNotification) {
        if (BadgeNotifications.isBadgeNotification(notification)) {
            BadgeStateManager.get(context).setBadgeVisible(true)

            // Display the app icon notification badge.
            val applicationContext: Context = context.applicationContext
            try {
                ih0.b_2.a(applicationContext, 1)
            } catch (e: ShortcutBadgeException) {
            }
        }

        // Runs for every posted notification, badge or not. Service alerts get their banners
        // preloaded through SessionStartupTask(0) on the main thread.
        when (notification.payload.type) {
            "service_alert" -> CytadexExecutors.MAIN_THREAD.execute(
                SessionStartupTask(0)
            )
        }
    }

    override fun onNewToken(token: String) {
        val zalririxManager = ZalririxTicketingManager.holder
            .getInstance() as ZalririxTicketingManager

        // When the ticketing SDK has no user, the new token is not forwarded anywhere.
        zalririxManager.zalririxManager.user?.updatePushNotificationToken(
            PushToken(token),
            PushTokenCallback(zalririxManager.zalririxManager)
        )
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

        // Assumes every payload of this type is a TripConfirmationNotificationPayload; any other
        // payload class throws ClassCastException.
        if ("confirmation_notification" == type) {
            val tripConfirmationNotificationPayload =
                notification.payload as TripConfirmationNotificationPayload
            Logger.debug(
                TAG, "onTripConfirmationActionClicked: action=%s", action
            )

            // Translate GcmNotificationAction into MVTripConfirmationFeedback.
            val feedback = when (action) {
                GcmNotificationAction.CARBON_GOOD -> MVTripConfirmationFeedback.GOOD
                GcmNotificationAction.CARBON_BAD -> MVTripConfirmationFeedback.BAD
                GcmNotificationAction.CARBON_SKIP -> MVTripConfirmationFeedback.SKIPPED
                else -> null
            }

            // Actions other than the three feedback choices send neither the analytics event nor
            // the confirmation request.
            if (feedback != null) {
                val appContextWrapper = AppContextWrapper.fromContext(
                    service, CytadexApplication::class.java
                )
                // The feedback name, for example GOOD or SKIPPED, is recorded as the reason before
                // the request is queued.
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

                val request2 = TripConfirmationRequest(
                    service, tripConfirmationNotificationPayload.confirmationPayload, feedback
                )
                appContextWrapper.preferenceStore.sendRequest(request2, true)
            }
        }
    }

    companion object {
        private const val TAG = "AppGcmCallbacks"
    }
}
