/*
 * Publishes resume-trip notifications and records their lifecycle for analytics. A publish
 * broadcast builds a notification from either an itinerary or a history trip id, posts it, stores
 * the publish time and records a push-received event. A tap on the notification goes through
 * ResumeTripActivity. A swipe-away comes back here as a dismiss broadcast and records a
 * push-dismissed event. The two companion factories build those PendingIntents and share the alarm
 * id and type extra keys with ResumeTripActivity, so each event of one notification reports the
 * same id and topic.
 */
package com.cytadex.app.resumetrip

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import app.notifications.channels.createBuilder
import app.util3.ActivityLauncher.pendingIntentFlags
import app.util3.AttributeUtils.resolveAttribute2
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.R
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.resumetrip.ResumeTripActivity.Companion.EXTRA_ALARM_ID
import com.cytadex.app.resumetrip.ResumeTripActivity.Companion.EXTRA_TARGET_INTENT
import com.cytadex.app.resumetrip.ResumeTripActivity.Companion.EXTRA_TYPE
import com.cytadex.commons.extension.getExtra
import com.cytadex.feature.tripplan.history.HistoryTripPlanActivity
import com.cytadex.itinerary.model.Itinerary
import logging.Logger
import ui.animation.ThemedContext

/**
 * A BroadcastReceiver that received any broadcast sent to this app as a result of resume trip notifications such as
 * publishing a new resume-trip notification and handling resume-trip notification being dismissed.
 */
class ResumeTripBroadcastReceiver() : BroadcastReceiver() {

    /**
     * Dispatches on the intent action. An intent without an action returns at once, and any action
     * other than the two constants is logged and then ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return

        // Read up front so the log line shows it for every action, though only the publish branch
        // acts on it.
        val areNotificationsEnabled = ResumeTripNotifications.rideSharingChannel.areNotificationsEnabled(context)
        Logger.log(
            TAG,
            "onReceive: action=$action, areNotificationsEnabled=$areNotificationsEnabled, extras=${intent.extras}"
        )
        if (action == ACTION_PUBLISH_NOTIFICATION) {
            // With the channel's notifications off, nothing is posted, timestamped or recorded.
            if (!areNotificationsEnabled) return

            // Alarm id is used for analytics
            val alarmId = intent.getStringExtra(EXTRA_ALARM_ID) ?: "null"

            // An itinerary extra takes precedence, and the history id is read only when no
            // itinerary is present. Each branch yields a (type, Notification) pair, or the result
            // is null when neither extra exists.
            val notificationInfo = intent.getExtra<Itinerary>(EXTRA_ITINERARY, Itinerary::class.java)?.let {
                val destination = intent.getStringExtra(EXTRA_DESTINATION) ?: ""
                // The trip counts as started once the clock reaches its start time. For example,
                // with a start of 10:00, a time of 10:05 or exactly 10:00 gives the started text
                // and ACTIVE_ITINERARY, while 9:55 gives the generic text and ITINERARY.
                val isActive = System.currentTimeMillis() >= it.startTime.timeMillis

                val body = if (isActive) {
                    context.getString(R.string.resume_started_push_ios, destination)
                } else {
                    context.getString(R.string.resume_itinerary_push_ios)
                }
                // For analytics
                val type = if (isActive) TYPE_ACTIVE_ITINERARY else TYPE_ITINERARY

                val targetIntent = ItineraryActivity2.ItineraryIntentFactory.createDefaultIntent(context, it)
                val contentIntent = createResumeActivityPendingIntent(context, alarmId, type, targetIntent)
                val deleteIntent = createDismissPendingIntent(context, alarmId, type)

                // The theme wrapper lets colorSecondary resolve from CytadexTheme rather than from
                // the receiver's bare context.
                val spanContext = ThemedContext(context, R.style.CytadexTheme)
                val color = resolveAttribute2(spanContext, R.attr.colorSecondary).data
                // Pairing the analytics type with the built notification lets the received event
                // below report the same topic.
                type to createBuilder(ResumeTripNotifications.rideSharingChannel, spanContext).apply {
                    setSmallIcon(R.drawable.notification_icon)
                    setColor(color)
                    setContentTitle(body)
                    setAutoCancel(true)
                    setOnlyAlertOnce(true)
                    setContentIntent(contentIntent)
                    // DEFAULT_ALL requests the default sound, vibration and lights, and the delete
                    // intent reports a swipe-away back to this receiver.
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setDeleteIntent(deleteIntent)
                }.build()
            } ?: intent.getStringExtra(EXTRA_HISTORY_ITEM_ID)?.let {
                // This fallback branch runs only without an itinerary extra, and it points the
                // notification at a past trip plan by its id.
                val destination = intent.getStringExtra(EXTRA_DESTINATION) ?: ""
                // Recent-trip notifications report RECENT_TRIP whatever the time, since there is
                // no start time to compare.
                val type = TYPE_RECENT_TRIP
                val body = context.getString(R.string.resume_suggested_push_ios, destination)
                // The history screen reads the item's id under its own key.
                val targetIntent = Intent(context, HistoryTripPlanActivity::class.java).apply { putExtra("historyTripPlanId", it) }
                val contentIntent = createResumeActivityPendingIntent(context, alarmId, type, targetIntent)
                val deleteIntent = createDismissPendingIntent(context, alarmId, type)

                val spanContext = ThemedContext(context, R.style.CytadexTheme)
                val color = resolveAttribute2(spanContext, R.attr.colorSecondary).data
                type to createBuilder(ResumeTripNotifications.rideSharingChannel, spanContext).apply {
                    setSmallIcon(R.drawable.notification_icon)
                    setColor(color)
                    setContentTitle(body)
                    setAutoCancel(true)
                    setOnlyAlertOnce(true)
                    setContentIntent(contentIntent)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setDeleteIntent(deleteIntent)
                }.build()
            }

            Logger.log(TAG, "publishNotification: alarmId=$alarmId, notificationInfo=$notificationInfo")
            // When neither source extra was present, nothing is posted or recorded.
            notificationInfo ?: return

            val (type, notification) = notificationInfo
            // The fixed notification id means each new publish replaces the previous resume-trip
            // notification instead of stacking a second one.
            NotificationManagerCompat.from(context).notify(R.id.resume_trip_notification, notification)

            val now = System.currentTimeMillis()
            // This is reached only after a notification was posted, so the stored time reflects
            // the last actual publish.
            ResumeTripNotifications.getPreferences(context).edit().apply { ResumeTripNotifications.lastNotificationPublishTimePref.write(this, now) }.apply()

            // This type is the same value placed into the tap and dismiss intents, so received,
            // clicked and dismissed events share one topic.
            AnalyticsRecorder.sendFlowEvents(
                context,
                AnalyticsFlowKey.PUSH_CLIENT,
                true,
                AnalyticsEvent.Builder(AnalyticsEventKey.PUSH_RECEIVED).put(AnalyticsAttributeKey.PUSH_ID, alarmId)
                    .put(AnalyticsAttributeKey.PUSH_TOPIC, type).build()
            )
        } else if (action == ACTION_NOTIFICATION_DISMISSED) {
            // Alarm id is used for analytics
            val alarmId = intent.getStringExtra(EXTRA_ALARM_ID) ?: "null"
            // For analytics
            val type = intent.getStringExtra(EXTRA_TYPE) ?: "null"

            // These extras come from createDismissPendingIntent, and missing ones are reported as
            // the string "null".
            AnalyticsRecorder.sendFlowEvents(
                context,
                AnalyticsFlowKey.PUSH_CLIENT,
                true,
                AnalyticsEvent.Builder(AnalyticsEventKey.PUSH_DISMISSED).put(AnalyticsAttributeKey.PUSH_ID, alarmId)
                    .put(AnalyticsAttributeKey.PUSH_TOPIC, type).build()
            )
        }
    }

    companion object {
        private const val TAG = "ResumeTripBroadcastReceiver"

        private const val ACTION_PUBLISH_NOTIFICATION = "com.cytadex.resumetrip.action.publish_notification"
        /**
         * createDismissPendingIntent sets this action, so a swipe-away routes back to onReceive.
         */
        private const val ACTION_NOTIFICATION_DISMISSED = "com.cytadex.resumetrip.action.notification_dismissed"

        private const val EXTRA_ITINERARY = "itinerary"
        private const val EXTRA_DESTINATION = "destination"
        private const val EXTRA_HISTORY_ITEM_ID = "historyItemId"

        /**
         * These values are sent as the PUSH_TOPIC analytics attribute and carried through both
         * PendingIntents.
         */
        private const val TYPE_ITINERARY = "ITINERARY"
        private const val TYPE_ACTIVE_ITINERARY = "ACTIVE_ITINERARY"
        private const val TYPE_RECENT_TRIP = "RECENT_TRIP"

        /**
         * Create a [PendingIntent] that leads to the [ResumeTripActivity] in order to record metric of notification click
         * before starting [targetIntent]. Target intent determines what will be start after click.
         */
        @JvmStatic
        fun createResumeActivityPendingIntent(context: Context, alarmId: String, type: String, targetIntent: Intent): PendingIntent {
            // The target intent travels as an extra for ResumeTripActivity to launch after it logs
            // the click.
            val resumeIntent = Intent(context, ResumeTripActivity::class.java).apply {
                putExtra(EXTRA_ALARM_ID, alarmId)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TARGET_INTENT, targetIntent)
            }
            // With request code 0 and the same component, Android matches a later call to the
            // existing PendingIntent, so the requested FLAG_UPDATE_CURRENT swaps in the newest
            // extras rather than creating a second intent.
            return PendingIntent.getActivity(context, 0, resumeIntent, pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
        }

        /** Create a [PendingIntent] that leads to this receiver for recording metric of notification dismiss. */
        @JvmStatic
        fun createDismissPendingIntent(context: Context, alarmId: String, type: String): PendingIntent {
            val deleteIntent = Intent(context, ResumeTripBroadcastReceiver::class.java)
                .setAction(ACTION_NOTIFICATION_DISMISSED)
                .putExtra(EXTRA_ALARM_ID, alarmId)
                .putExtra(EXTRA_TYPE, type)
            // This uses the same request code and update flag as the content intent, so a pending
            // dismiss reports the most recently published alarm id and type.
            return PendingIntent.getBroadcast(context, 0, deleteIntent, pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT))
        }
    }
}
