/*
 * Opens the private SharedPreferences named app_preferences and exposes it as a public field.
 * Every instance uses that same name.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/** The app's shared preferences. */
public final class PreferenceStore {

    @NonNull
    public final SharedPreferences preferences;

    public PreferenceStore(@NonNull Context context) {
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
