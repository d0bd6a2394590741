package app.version;

import android.content.Context;

import androidx.annotation.NonNull;

import config.AppConfiguration;
import app.converters.ConfigKeys;
import app.prefs.Preference;

public final class VersionGate {

    /**
     * A string that represents the app version up to the minor digits.
     */
    public static final String versionName = "5.185";

    public static final Preference.StringPreference dismissedVersionKey = new Preference.StringPreference("dismissedVersionNameMajorMinor", "");

    /**
     * Determine if the feature should be enabled, based on the app configuration.
     * @param context Parent context
     * @return True if the configured value is above 1756, false if not or if there is no configuration.
     */
    public static boolean isFeatureEnabled(@NonNull Context context) {
        AppConfiguration appConfiguration = AppConfiguration.get(context.getApplicationContext());
        // The comparison is strict, so a configured value of exactly 1756 leaves the feature off.
        // The null check runs first, so getInt is never called without a configuration.
        return appConfiguration != null && appConfiguration.getInt(ConfigKeys.minAppVersion) > 1756;
    }
}
