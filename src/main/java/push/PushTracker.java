package push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.gcm.GcmCallbackIntentService;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.notification.GcmNotificationAction;

/**
 * The app's push callbacks: told when a notification is posted, opened or one of its actions is
 * clicked. The application's own callbacks (app.gcm.AppGcmCallbacks) extend it; the base hooks do
 * nothing.
 */
public class PushTracker {

    private static final PushTracker instance = new PushTracker();

    @NonNull
    public static PushTracker getInstance() {
        return instance;
    }

    public void onNotificationPosted(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationOpened(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationActionClicked(@NonNull GcmCallbackIntentService service, @NonNull GcmNotification notification, @NonNull GcmNotificationAction action) {
    }
}
