/*
 * Gives lazily created, process-wide access to the map settings shared preferences. It also
 * defines the boolean preference for showing the taxi floating button, which defaults to true.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.prefs.Preference;

import app.util3.Preconditions2;

public final class MapSettingsPrefs {
    public final SharedPreferences prefs;
    public static final Preference.BooleanPreference taxiFloatingButtonKey = new Preference.BooleanPreference("SHOW_TAXI_FLOATING_BUTTON_ON_MAP", true);
    public static MapSettingsPrefs instance = null;

    public MapSettingsPrefs(@NonNull SharedPreferences sharedPreferences) {
        Preconditions2.checkNotNullWithMessage(sharedPreferences, "prefs");
        this.prefs = sharedPreferences;
    }

    @NonNull
    public static MapSettingsPrefs getInstance(@NonNull Context context) {
        // The null check is repeated inside the lock so that two threads arriving together do not
        // each create an instance. The application context is used so the singleton does not keep
        // the caller's context.
        if (instance == null) {
            synchronized (MapSettingsPrefs.class) {
                if (instance == null) {
                    instance = new MapSettingsPrefs(context.getApplicationContext().getSharedPreferences("com.cytadex.general.settings.map.MapSettingsPref", Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }
}
