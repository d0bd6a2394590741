package push;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.cytadex.gcm.GcmCallbackIntentService;
import com.cytadex.gcm.GcmListenerService;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.notification.GcmNotificationAction;

/**
 * The app's push callbacks: the handlers that may take a push message first, the command messages,
 * the new push token, and when a notification is posted, opened or one of its actions is clicked.
 * The application's own callbacks (app.gcm.AppGcmCallbacks) extend it and are set at the application's
 * start; the base hooks do nothing.
 */
public class PushTracker {

    private static volatile PushTracker instance = new PushTracker();

    public static void initialize(@NonNull PushTracker tracker) {
        instance = tracker;
    }

    @NonNull
    public static PushTracker getInstance() {
        return instance;
    }

    @NonNull
    public List<RemoteMessageHandler> getMessageFilters() {
        return Collections.emptyList();
    }

    public void onCommandMessageReceived(@NonNull GcmListenerService service, @NonNull String command, @NonNull Map<String, String> data) {
    }

    public void onNewToken(@NonNull String token) {
    }

    public void onNotificationPosted(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationOpened(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationActionClicked(@NonNull GcmCallbackIntentService service, @NonNull GcmNotification notification, @NonNull GcmNotificationAction action) {
    }
}
