/*
 * Inverts a BooleanCondition: test returns true exactly when the wrapped condition is false, and
 * it reads the same preference that the wrapped condition holds.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class NotCondition<T> extends PreferenceCondition<T> {

    @NonNull
    public final BooleanCondition condition;

    public NotCondition(@NonNull BooleanCondition booleanCondition) {
        super(booleanCondition);
        this.condition = booleanCondition;
    }

    @Override
    public final boolean test(SharedPreferences sharedPreferences) {
        return !this.condition.test(sharedPreferences);
    }
}
