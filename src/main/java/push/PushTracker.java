package push;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.cytadex.gcm.GcmCallbackIntentService;
import com.cytadex.gcm.GcmListenerService;
import com.cytadex.gcm.notification.GcmNotification;
import com.cytadex.gcm.notification.GcmNotificationAction;
import com.cytadex.gcm.payload.GcmPayload;

/**
 * The app's push callbacks: the handlers that may take a push message first, the command messages,
 * the new push token, the text a payload's notification shows and what opening it opens, and when a
 * notification is posted, opened or one of its actions is clicked. The application's own callbacks
 * (app.gcm.AppGcmCallbacks) extend it and are set at the application's start; the base hooks do
 * nothing and give no visitor.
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

    @Nullable
    public GcmPayload.Visitor<CharSequence> createTextVisitor(@NonNull Context context) {
        return null;
    }

    @Nullable
    public GcmPayload.Visitor<Void> createActivityVisitor(@NonNull Activity activity) {
        return null;
    }

    public void onNotificationPosted(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationOpened(@NonNull Context context, @NonNull GcmNotification notification) {
    }

    public void onNotificationActionClicked(@NonNull GcmCallbackIntentService service, @NonNull GcmNotification notification, @NonNull GcmNotificationAction action) {
    }
}
