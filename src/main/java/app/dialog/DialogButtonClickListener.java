/*
 * One View click listener serves two unrelated roles, chosen by the constructor that built it. In
 * kind 0 it forwards a click to a DialogInterface.OnClickListener with the owning MessageDialog
 * and a button id. Otherwise it handles a tap on a notification row: it marks the notification
 * read, refreshes that row, reports an analytics event and hands the payload to the activity's
 * visitor. The owner and argument fields are untyped, and onClick casts them according to kind.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.notifications.NotificationsAdapter;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.useraccount.notifications.UserNotificationsCenterActivity;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.payload.GcmPayload;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0: dialog button click, otherwise: notification item click
    public final int kind;
    public final Object owner;
    /**
     * Holds the OnClickListener in kind 0 and the GcmNotification otherwise. The casts in onClick
     * rely on this matching kind.
     */
    public final Object argument;
    /**
     * This is the button id in kind 0 and the adapter position of the notification row otherwise.
     */
    public final int which;

    public DialogButtonClickListener(MessageDialog owner, DialogInterface.OnClickListener listener, int which) {
        this.kind = 0;
        this.owner = owner;
        this.argument = listener;
        this.which = which;
    }

    public DialogButtonClickListener(NotificationsAdapter owner, int which, GcmNotification notification) {
        this.kind = 1;
        this.owner = owner;
        this.which = which;
        this.argument = notification;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MessageDialog dialog = (MessageDialog) owner;
                ((DialogInterface.OnClickListener) argument).onClick(dialog, which);
                return;
            }
            // Any kind other than 0 is treated as a notification click. Nothing happens when the
            // adapter no longer has an activity.
            default: {
                NotificationsAdapter adapter = (NotificationsAdapter) owner;
                GcmNotification notification = (GcmNotification) argument;
                UserNotificationsCenterActivity activity = adapter.activity;
                if (activity != null) {
                    // The notification is marked read before notifyItemChanged, so the row at
                    // position which is rebound after the read state has changed.
                    activity.notificationsManager.readStore.markRead(notification);
                    activity.adapter.notifyItemChanged(which);
                    // The event carries the type notification_clicked and the payload's push id.
                    // It is submitted before the payload is dispatched to activity.payloadVisitor.
                    AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                    builder.with(AnalyticsAttributeKey.TYPE, "notification_clicked");
                    AnalyticsAttributeKey key = AnalyticsAttributeKey.PUSH_ID;
                    GcmPayload payload = notification.payload;
                    builder.with(key, payload.pushId);
                    activity.submit(builder.build());
                    payload.accept(activity.payloadVisitor);
                }
                return;
            }
        }
    }
}
