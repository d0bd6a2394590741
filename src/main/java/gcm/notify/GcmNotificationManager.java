/*
 * Posts push notifications and handles their dismissal through one shared synchronized instance,
 * so a post and a dismissal never run at the same time. Posting builds PendingIntents for opening
 * the notification, for its dismissal and, for trip confirmations only, for each answer. It then
 * shows the notification, marks its payload tag as the active push and tells PushTracker.
 * Dismissal clears the active push, sends a dismissal analytics event and notifies
 * PushDismissalListener. The static report methods each send a single analytics event in the PUSH
 * flow through the application's networkManager.
 */
package gcm.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.EnumMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.cytadex.CytadexApplication;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.gcm.GcmCallbackIntentService;
import com.cytadex.gcm.GcmNotificationActivity;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.notification.GcmNotificationAction;
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;

import app.util3.ActivityLauncher;
import app.util3.Preconditions2;

import push.PushHistory;
import push.PushTracker;

import track.PushDismissalListener;

import logging.Logger;

/**
 * Manager class for all notification related actions, including:
 * <ul>
 * <li>Creating a notification</li>
 * <li>Handling the dismissal of the notification</li>
 * </ul>
 */
public final class GcmNotificationManager {

    private static final String TAG = "GcmNotificationManager";

    /**
     * The one shared instance; the synchronized methods lock on it.
     */
    public static final GcmNotificationManager instance = new GcmNotificationManager();

    /**
     * Sends one PUSH_CLICKED event that carries the push id and whether the click succeeded.
     */
    public static void reportPushClicked(@NonNull Context context, @NonNull String pushId, boolean success) {
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.PUSH_CLICKED);
        eventBuilder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        eventBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, success);
        AnalyticsEvent analyticsEvent = eventBuilder.build();

        AnalyticsRecorder analyticsRecorder = AppContextWrapper.fromContext(context, CytadexApplication.class).networkManager;
        analyticsRecorder.sendFlowEvents(context, AnalyticsFlowKey.PUSH, false, new AnalyticsEvent[]{analyticsEvent});
        Logger.debug(TAG, "Submit payload message clicked, push id=%s success=%s", pushId, success);
    }

    /**
     * Sends one PUSH_DISMISSED event carrying only the push id.
     */
    public static void reportPushDismissed(@NonNull GcmCallbackIntentService service, @NonNull String pushId) {
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder(AnalyticsEventKey.PUSH_DISMISSED);
        eventBuilder.putString(AnalyticsAttributeKey.PUSH_ID, pushId);
        AnalyticsEvent analyticsEvent = eventBuilder.build();

        AnalyticsRecorder analyticsRecorder = AppContextWrapper.fromContext(service, CytadexApplication.class).networkManager;
        analyticsRecorder.sendFlowEvents(service, AnalyticsFlowKey.PUSH, false, new AnalyticsEvent[]{analyticsEvent});
        Logger.debug(TAG, "Submit payload message dismissed, push id=%s", pushId);
    }

    public final synchronized void onNotificationReceived(@NonNull Context context, @NonNull GcmNotification notification) {
        // Must run off the main thread, for example from NotificationPublishTask on a worker.
        Preconditions2.assertNotOnMainThread();

        Logger.debug(TAG, "Receiving new GCM notification, type=%s", notification.payload.getType());

        // The open action is built by GcmNotificationActivity from the notification itself.
        PendingIntent openActivityPendingIntent = GcmNotificationActivity.createPendingIntent(context, notification);

        // Delivered to the callback service when the user dismisses the notification
        Intent notificationDeleteIntent = new Intent(context, GcmCallbackIntentService.class);
        notificationDeleteIntent.setAction("com.cytadex.gcm.notification.callback.action.notification_dismiss");
        notificationDeleteIntent.putExtra("com.cytadex.gcm.notification.callback.extra.notification_id", notification.notificationId);
        notificationDeleteIntent.putExtra("com.cytadex.gcm.notification.callback.extra.gcm_notification", notification);
        // FLAG_CANCEL_CURRENT makes a repeat post with the same request code replace the earlier
        // PendingIntent and its extras instead of reusing stale ones.
        int flags = ActivityLauncher.pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT);
        // Using the notification id as the request code gives each notification its own dismiss
        // PendingIntent.
        PendingIntent deletePendingIntent = PendingIntent.getService(context, notification.notificationId, notificationDeleteIntent, flags);

        // A trip confirmation's answers (the app's callbacks take them for that payload only) reach the
        // callback service with the dismiss intent's id and notification and the answer's name, each
        // under a request code of its own so that the three do not replace one another.
        Map<GcmNotificationAction, PendingIntent> actionPendingIntents = new EnumMap<>(GcmNotificationAction.class);
        if (notification.payload instanceof TripConfirmationNotificationPayload) {
            for (GcmNotificationAction action : GcmNotificationAction.values()) {
                Intent notificationActionIntent = new Intent(notificationDeleteIntent)
                        .setAction("com.cytadex.gcm.notification.callback.action.notification_action_clicked")
                        .putExtra("com.cytadex.gcm.notification.callback.extra.notification_action", action.name());
                // For example, notification id 5 and an action with ordinal 2 give request code 31
                // * 5 + 2 = 157.
                actionPendingIntents.put(action, PendingIntent.getService(context, 31 * notification.notificationId + action.ordinal(), notificationActionIntent, flags));
            }
        }

        // The map is empty for every payload except a trip confirmation.
        Notification androidNotification = notification.buildNotification(context, openActivityPendingIntent, deletePendingIntent, actionPendingIntents);

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        // Posting again with the same notification id replaces the notification already shown
        // under that id.
        managerCompat.notify(notification.notificationId, androidNotification);

        // The active push is recorded only after the notification has been posted.
        PushHistory.setActivePushId(context, notification.payload.tag);

        PushTracker.getInstance().onNotificationPosted(context, notification);
    }

    /**
     * Must also run off the main thread, and it shares the instance lock with
     * onNotificationReceived.
     */
    public final synchronized void onNotificationDismissed(@NonNull GcmCallbackIntentService service, int notifyId, @NonNull GcmNotification notification) {
        Preconditions2.assertNotOnMainThread();

        Logger.debug(TAG, "Receiving GCM notification dismissed, type=%s", notification.payload.getType());

        // Clears the active push id set when the notification was posted.
        PushHistory.setActivePushId(service, null);

        // The payload tag serves as the push id for the analytics event and for the listener.
        reportPushDismissed(service, notification.payload.tag);

        PushDismissalListener.instance.onPushDismissed(service, notification.payload.tag);

        PushTracker.getInstance();
    }
}
