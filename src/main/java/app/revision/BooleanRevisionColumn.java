/*
 * Converts a Boolean revision value to and from a SQLite column: the value goes into ContentValues
 * as written and comes back by comparing the stored integer with 1.
 */
package app.revision;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

public final class BooleanRevisionColumn extends RevisionColumn<Boolean> {

    public BooleanRevisionColumn(String columnName, Boolean defaultValue) {
        super(columnName, defaultValue);
    }

    @Override
    public final void writeValue(@NonNull ContentValues cv, @NonNull String name, @NonNull Boolean value) {
        cv.put(name, value);
    }

    @Override
    public final Boolean readValue(@NonNull Cursor cursor, int colIndex) {
        // Any stored value other than 1 reads as false, so this column never yields null or the
        // default value for an existing row.
        return cursor.getInt(colIndex) == 1;
    }
}
