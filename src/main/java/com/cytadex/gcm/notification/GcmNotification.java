package com.cytadex.gcm.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.cytadex.app.R;
import com.cytadex.core.notification.AppNotificationChannel;
import com.cytadex.gcm.GcmCallbackIntentService;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.payload.TripConfirmationNotificationPayload;

import app.notifications.channels.NotificationChannelsKtKt;
import app.util3.ActivityLauncher;

/**
 * A push notification: the id it is posted under and the payload it carries. Opening it starts the
 * given content intent, dismissing it the given delete intent; a trip confirmation's answers
 * (GcmNotificationAction) reach the callback service.
 */
public final class GcmNotification implements Parcelable {

    /** The id of a notification whose sender gave none. */
    public static final int INVALID_ID = -1;

    public final int notificationId;

    @NonNull
    public final GcmPayload payload;

    public GcmNotification(int notificationId, @NonNull GcmPayload payload) {
        this.notificationId = notificationId;
        this.payload = payload;
    }

    @NonNull
    public final Notification buildNotification(@NonNull Context context, PendingIntent contentIntent, PendingIntent deleteIntent) {
        NotificationCompat.Builder builder = NotificationChannelsKtKt.createBuilder(AppNotificationChannel.GENERAL, new ContextWrapper(context))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true);
        // The app's callbacks take these answers for a trip confirmation only.
        if (payload instanceof TripConfirmationNotificationPayload) {
            for (GcmNotificationAction action : GcmNotificationAction.values()) {
                builder.addAction(action.getIcon(), context.getString(action.getText()), actionIntent(context, action));
            }
        }
        return builder.build();
    }

    /** The action's tap, as the callback service reads it; each action has its own request code. */
    private PendingIntent actionIntent(@NonNull Context context, @NonNull GcmNotificationAction action) {
        Intent intent = new Intent(context, GcmCallbackIntentService.class)
                .setAction("com.cytadex.gcm.notification.callback.action.notification_action_clicked")
                .putExtra("com.cytadex.gcm.notification.callback.extra.notification_id", notificationId)
                .putExtra("com.cytadex.gcm.notification.callback.extra.gcm_notification", this)
                .putExtra("com.cytadex.gcm.notification.callback.extra.notification_action", action.name());
        return PendingIntent.getService(context, 31 * notificationId + action.ordinal(), intent,
                ActivityLauncher.pendingIntentFlags(PendingIntent.FLAG_CANCEL_CURRENT));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(notificationId);
        out.writeParcelable(payload, flags);
    }

    public static final Parcelable.Creator<GcmNotification> CREATOR = new Parcelable.Creator<GcmNotification>() {
        @Override
        public GcmNotification createFromParcel(Parcel in) {
            int notificationId = in.readInt();
            GcmPayload payload = in.readParcelable(GcmPayload.class.getClassLoader());
            return new GcmNotification(notificationId, payload);
        }

        @Override
        public GcmNotification[] newArray(int size) {
            return new GcmNotification[size];
        }
    };
}
