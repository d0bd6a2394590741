package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences that count tracking events, keyed by TrackingEvent.getPrefsKey(). */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("events_tracker_store", Context.MODE_PRIVATE);
    }
}
