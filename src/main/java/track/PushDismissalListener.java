package track;

import android.content.Context;

import androidx.annotation.NonNull;

import logging.Logger;

/**
 * Told when the user dismisses a push notification. No source shows what else it does with the
 * dismissal, so it only writes it to the log.
 */
public final class PushDismissalListener {

    public static final PushDismissalListener instance = new PushDismissalListener();

    public final void onPushDismissed(@NonNull Context context, @NonNull String pushId) {
        Logger.debug("IntentExtras", "push dismissed, push id=%s", pushId);
    }
}
