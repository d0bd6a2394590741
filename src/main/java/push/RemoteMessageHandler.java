package push;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A handler that may take a push message before the app reads it; true when it handled the
 * message, which then goes no further.
 */
public interface RemoteMessageHandler {

    boolean handle(@NonNull RemoteMessage remoteMessage);
}
