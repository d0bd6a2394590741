/*
 * Base for yes/no checks over a stored preference; subclasses read through the held preference in
 * test. The second constructor lets one condition wrap another and reuse its preference.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class PreferenceCondition<T> {

    @NonNull
    public final Preference<T> preference;

    public PreferenceCondition(@NonNull Preference<T> preference) {
        this.preference = preference;
    }

    public PreferenceCondition(@NonNull BooleanCondition condition) {
        this.preference = (Preference<T>) condition.preference;
    }

    public abstract boolean test(SharedPreferences prefs);
}
