/*
 * Gives typed access to one column of the "revisions" table, whose rows are keyed by metro id and
 * revision number. Subclasses only convert a value to ContentValues and back from a Cursor.
 * loadValue selects that single column for one key and uses the column's default value when no row
 * exists. saveValue updates the column for an existing row, or deletes the whole row when given
 * null.
 */
package app.revision;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.cytadex.database.DatabaseUtils;
import com.cytadex.database.sqlite.SQLiteDatabase;
import com.cytadex.network.model.ServerId;

import java.io.Serializable;

import logging.Logger;

public abstract class RevisionColumn<T> {

    @NonNull
    public final String columnName;

    public final T defaultValue;

    public RevisionColumn(@NonNull String columnName, Boolean defaultValue) {
        this.columnName = columnName;
        this.defaultValue = (T) defaultValue;
    }

    public abstract void writeValue(@NonNull ContentValues cv, @NonNull String name, @NonNull T value);

    public abstract T readValue(@NonNull Cursor cursor, int colIndex);

    public final T loadValue(@NonNull SQLiteDatabase db, @NonNull ServerId metroId, long revisionNumber) {
        final String name = columnName;
        // Only the metro id and revision are bound as parameters; the column name goes straight
        // into the SQL text.
        String query = "SELECT " + name + " FROM revisions WHERE metro_id = ? AND revision = ?;";
        String[] selectionArgs = DatabaseUtils.createSelectionArgs(Integer.toString(metroId.id), Long.toString(revisionNumber));
        Cursor cursor = db.rawQuery(query, selectionArgs);

        T result;

        // The query selects this column alone, so the index found by name is the cursor's only
        // column.
        int colIndex = cursor.getColumnIndex(name);
        // A missing row gives defaultValue, but a row whose column is NULL still goes to
        // readValue, which decides what NULL means.
        if (cursor.moveToFirst())
            result = readValue(cursor, colIndex);
        else
            result = defaultValue;

        cursor.close();

        Logger.debug("RevisionColumn", "%s data for metro id=%s, revision=%s is %s",
                name, metroId, revisionNumber, result);

        return result;
    }

    /** Stores the value for the given metro revision, or deletes the revision row when the value is null. */
    public final void saveValue(@NonNull SQLiteDatabase db, @NonNull ServerId metroId, long revisionNumber, Serializable value) {
        // The selection names metro_id then revision, matching the order of the two arguments on
        // the next line.
        String where = DatabaseUtils.createSelection("metro_id", "revision");
        String[] whereArgs = DatabaseUtils.createSelectionArgs(Integer.toString(metroId.id), Long.toString(revisionNumber));

        final String name = columnName;
        int updatedRows;
        if (value != null) {
            ContentValues contentValues = new ContentValues(1);
            // The cast is unchecked; a value of another type than T fails with ClassCastException
            // only when the subclass's writeValue receives it.
            writeValue(contentValues, name, (T) value);
            // update changes only a row that already exists for this key; with no such row nothing
            // is written and the count is 0.
            updatedRows = db.update("revisions", contentValues, where, whereArgs);
        } else
            updatedRows = db.delete("revisions", where, whereArgs);

        // The logged isSuccess is the number of rows updated or deleted, not a boolean.
        Logger.debug("RevisionColumn", "%s data inserted for metro id=%s, revision=%s, value=%s, isSuccess=%s",
                name, metroId, revisionNumber, value, updatedRows);
    }
}
