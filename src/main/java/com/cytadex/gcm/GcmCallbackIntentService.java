/*
 * Handles callbacks from posted push notifications on IntentService's worker thread: a dismissal,
 * or a click on one of a notification's actions. Each intent must carry an action and a parcelled
 * GcmNotification, with the notification id as an int extra. Dismissals go straight to
 * GcmNotificationManager. Action clicks are resolved to a GcmNotificationAction and recorded with
 * PushTracker; auto-dismiss actions also dismiss and cancel the notification.
 */
package com.cytadex.gcm;

import android.app.IntentService;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import crash.CrashReporter;

import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.notification.GcmNotificationAction;

import logging.Logger;

import app.util3.Preconditions2;

import push.PushTracker;

import gcm.notify.GcmNotificationManager;

/**
 * A service for listening to GCM notification callback intents: notification dismissals and notification action clicks.
 */
public class GcmCallbackIntentService extends IntentService {

    public static final int ZERO = 0;

    public GcmCallbackIntentService() {
        super("GcmDismissIntentService");

        // If the process dies before onHandleIntent returns, the intent is delivered again instead
        // of being lost.
        setIntentRedelivery(true);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            // Reported as a bug and dropped, since without an action the intent cannot be routed.
            CrashReporter.getInstance().report(new ApplicationBugException("GcmCallbackService intent/action is null!"));
            return;
        }

        // Falls back to INVALID_ID when the extra is absent; the intent is still handled.
        int notificationId = intent.getIntExtra("com.cytadex.gcm.notification.callback.extra.notification_id",
                GcmNotification.INVALID_ID);

        GcmNotification gcmNotification = intent.getParcelableExtra("com.cytadex.gcm.notification.callback.extra.gcm_notification");
        if (gcmNotification == null) {
            CrashReporter.getInstance().report(new ApplicationBugException("Unable to read GcmNotification!"));
            return;
        }

        // Action strings other than the two handled here fall through with no effect.
        if (action.equals("com.cytadex.gcm.notification.callback.action.notification_dismiss")) {
            // Notification dismissed
            GcmNotificationManager mgr = GcmNotificationManager.instance;
            mgr.onNotificationDismissed(this, notificationId, gcmNotification);
        } else if (action.equals("com.cytadex.gcm.notification.callback.action.notification_action_clicked")) {
            // Notification action was clicked
            GcmNotificationAction gcmNotificationAction = null;
            try {
                String gcmNotificationActionId = intent.getStringExtra("com.cytadex.gcm.notification.callback.extra.notification_action");
                if (gcmNotificationActionId != null) {
                    // valueOf throws for a name that matches no constant; the catch below logs it
                    // and the click is ignored.
                    gcmNotificationAction = GcmNotificationAction.valueOf(gcmNotificationActionId);
                }
            } catch (Throwable e) {
                Logger.error("GcmCallbackIntentService", e, "Error reading GCM notification action");
            }

            if (gcmNotificationAction != null) {
                GcmNotificationManager mgr = GcmNotificationManager.instance;
                // Holds the manager's lock so tracking and dismissal run as one step against other
                // code that locks the same instance.
                synchronized (mgr) {
                    // Holds here because onHandleIntent runs on the IntentService worker thread.
                    Preconditions2.assertNotOnMainThread();

                    Logger.debug("GcmNotificationManager", "Receiving GCM notification action, type=%s",
                            gcmNotification.payload.getType());

                    PushTracker.getInstance().onNotificationActionClicked(this, gcmNotification, gcmNotificationAction);

                    // Other actions leave the notification posted.
                    if (gcmNotificationAction.isAutoDismiss()) {
                        mgr.onNotificationDismissed(this, notificationId, gcmNotification);
                        NotificationManagerCompat.from(this).cancel(notificationId);
                    }
                }
            }
        }
    }
}
