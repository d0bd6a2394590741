/*
 * Stores a Locale in a single text column as its language, country and variant joined by commas,
 * and rebuilds it by splitting that text on commas in the same order.
 */
package app.revision;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.util3.StringUtils2;

public final class LocaleRevisionColumn extends RevisionColumn<Locale> {

    public LocaleRevisionColumn(String columnName, Boolean defaultValue) {
        super(columnName, defaultValue);
    }

    @Override
    public final void writeValue(@NonNull ContentValues cv, @NonNull String name, @NonNull Locale value) {
        String localeString = StringUtils2.join(",", value.getLanguage(), value.getCountry(), value.getVariant());
        cv.put(name, localeString);
    }

    @Override
    public final Locale readValue(@NonNull Cursor cursor, int colIndex) {
        // A SQL NULL becomes a null Locale, not the column's default value.
        if (cursor.isNull(colIndex))
            return null;

        String localeString = cursor.getString(colIndex);
        String[] segments = StringUtils2.split(localeString, ',');
        // Needs at least the three segments that writeValue joins; text that splits into fewer
        // than three throws ArrayIndexOutOfBoundsException.
        return new Locale(segments[0], segments[1], segments[2]);
    }

}
