/*
 * Pairs one Preference with one SharedPreferences store so callers can read and write the value
 * without passing the store each time. get reads through the preference, and set saves the value
 * and applies it at once.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

public final class BoundPreference<T> {
    @NonNull
    public final Preference<T> pref;
    @NonNull
    public final SharedPreferences prefs;

    public BoundPreference(@NonNull SharedPreferences preferences, @NonNull Preference<T> preference) {
        Preconditions2.checkNotNullWithMessage(preferences, "prefs");
        this.prefs = preferences;
        this.pref = preference;
    }

    public final T get() {
        return this.pref.read(this.prefs);
    }

    public final void set(T t) {
        this.pref.save(this.prefs, t);
    }
}
