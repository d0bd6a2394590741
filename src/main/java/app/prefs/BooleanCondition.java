/*
 * Condition that is true exactly when its boolean preference reads true, using that preference's
 * default when the key is unset.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class BooleanCondition extends PreferenceCondition<Boolean> {
    @Override
    public final boolean test(SharedPreferences sharedPreferences) {
        return this.preference.read(sharedPreferences).booleanValue();
    }

    public BooleanCondition(Preference preference) {
        super(preference);
    }
}
