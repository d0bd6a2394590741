/*
 * Base for preferences stored as several keys plus a boolean marker key. write stores the fields
 * and then sets the marker, read returns the default unless the marker exists, and removeKey
 * deletes the fields and the marker together. Subclasses supply readFields, writeFields and
 * clearFields over their own keys.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util3.StringUtils2;

public abstract class FlaggedPreference<T> extends Preference<T> {

    @NonNull
    public final BooleanPreference isSetPref;

    public FlaggedPreference(@NonNull String name, Parcelable defaultValue) {
        super(name, (T) defaultValue);
        this.isSetPref = new BooleanPreference(keyFor(name, "isSet"), false);
    }

    /**
     * Builds a child key: keyFor("a", "lat") gives "a.lat", while an empty name gives just the
     * suffix.
     */
    public static String keyFor(String name, String suffix) {
        return StringUtils2.isEmpty(name) ? suffix : name + "." + suffix;
    }

    @Override
    public final T read(@NonNull SharedPreferences prefs) {
        // Only the marker's presence is checked, not its stored value, so the fields are read only
        // once a write has happened.
        if (!prefs.contains(this.isSetPref.name)) {
            return this.defaultValue;
        }
        return readFields(prefs);
    }

    @Override
    public final void removeKey(@NonNull Editor editor) {
        clearFields(editor);
        editor.remove(this.isSetPref.name);
    }

    @Override
    public final void write(@NonNull Editor editor, T value) {
        writeFields(editor, value);
        editor.putBoolean(this.isSetPref.name, true);
    }

    public abstract void clearFields(@NonNull Editor editor);

    public abstract T readFields(SharedPreferences prefs);

    public abstract void writeFields(Editor editor, T value);
}
