package com.cytadex.gcm;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.payload.UserMessagePayload;

import app.util3.ActivityLauncher;

import gcm.notify.GcmNotificationManager;

import payloadvisitors.PayloadActivityVisitor;

import push.PushTracker;

/**
 * Started when the user opens a push notification: tells the push callbacks, reports the click and
 * opens what its payload names through the callbacks' activity visitor (a user message, which takes no
 * visitor, names nothing and opens the launcher), then closes.
 */
public class GcmNotificationActivity extends Activity {

    private static final String EXTRA_GCM_NOTIFICATION = "com.cytadex.gcm.notification.extra.gcm_notification";

    @NonNull
    public static PendingIntent createPendingIntent(@NonNull Context context, @NonNull GcmNotification notification) {
        Intent intent = new Intent(context, GcmNotificationActivity.class);
        intent.putExtra(EXTRA_GCM_NOTIFICATION, notification);
        return PendingIntent.getActivity(context, notification.notificationId, intent,
                ActivityLauncher.pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GcmNotification notification = getIntent().getParcelableExtra(EXTRA_GCM_NOTIFICATION);
        if (notification != null) {
            PushTracker.getInstance().onNotificationOpened(this, notification);
            GcmNotificationManager.reportPushClicked(this, notification.payload.tag, true);
            GcmPayload.Visitor<Void> activityVisitor = PushTracker.getInstance().createActivityVisitor(this);
            if (notification.payload instanceof UserMessagePayload) {
                PayloadActivityVisitor.startLauncher(this);
            } else if (activityVisitor != null) {
                notification.payload.accept(activityVisitor);
            }
        }
        finish();
    }
}
