package com.cytadex.gcm.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.cytadex.app.R;
import com.cytadex.core.notification.AppNotificationChannel;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.gcm.payload.UserMessagePayload;

import app.notifications.channels.NotificationChannelsKt;

import push.PushTracker;

/**
 * A push notification: the id it is posted under and the payload it carries. It shows the text the
 * push callbacks' text visitor gives for its payload; a user message, which takes no visitor, shows
 * its message. Opening it starts the given content intent, dismissing it the given delete intent,
 * tapping one of its answers (GcmNotificationAction) that answer's intent.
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
    public final Notification buildNotification(@NonNull Context context, PendingIntent contentIntent, PendingIntent deleteIntent,
                                                @NonNull Map<GcmNotificationAction, PendingIntent> actionIntents) {
        GcmPayload.Visitor<CharSequence> textVisitor = PushTracker.getInstance().createTextVisitor(context);
        CharSequence text = payload instanceof UserMessagePayload ? ((UserMessagePayload) payload).message
                : textVisitor != null ? payload.accept(textVisitor) : null;
        NotificationCompat.Builder builder = NotificationChannelsKt.createBuilder(AppNotificationChannel.GENERAL, new ContextWrapper(context))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setAutoCancel(true);
        for (Map.Entry<GcmNotificationAction, PendingIntent> action : actionIntents.entrySet()) {
            builder.addAction(action.getKey().getIcon(), context.getString(action.getKey().getText()), action.getValue());
        }
        return builder.build();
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
