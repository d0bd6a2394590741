/*
 * Holds a context and a notification so that publishing can run as a SafeRunnable, passing both to
 * the shared GcmNotificationManager instance.
 */
package gcm.notify;

import android.content.Context;

import com.cytadex.core.common.util.SafeRunnable;
import com.cytadex.gcm.notification.GcmNotification;

/// A {@link SafeRunnable} implementation that publishes the given notification.
public final class NotificationPublishTask implements SafeRunnable {
    public final Context context;
    public final GcmNotification notification;

    public NotificationPublishTask(Context context, GcmNotification notification) {
        this.context = context;
        this.notification = notification;
    }

    @Override
    public final void safeRun() {
        // Must run off the main thread, because onNotificationReceived asserts that it is not on
        // it.
        GcmNotificationManager.instance.onNotificationReceived(context, notification);
    }
}
