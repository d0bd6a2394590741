package push;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The push history: the id of the push whose notification is showing, null when none is.
 */
public final class PushHistory {

    private PushHistory() {
    }

    public static void setActivePushId(@NonNull Context context, String pushId) {
        context.getSharedPreferences("push_history", Context.MODE_PRIVATE).edit().putString("active_push_id", pushId).apply();
    }
}
