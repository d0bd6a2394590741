/*
 * Condition that is true when an int preference's stored value, or its default if the key is
 * unset, is strictly greater than a fixed threshold; for example, a threshold of 3 with a value of
 * 3 gives false.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class IntGreaterThanCondition extends PreferenceCondition<Integer> {

    public final int threshold;

    public IntGreaterThanCondition(@NonNull Preference<Integer> preference, int threshold) {
        super(preference);
        this.threshold = threshold;
    }

    @Override
    public final boolean test(SharedPreferences sharedPreferences) {
        return this.preference.read(sharedPreferences).intValue() > this.threshold;
    }
}
