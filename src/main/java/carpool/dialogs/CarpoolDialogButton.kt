/*
 * Supplies the carpool dialog's button label and a cursor factory for SQLite queries. The label is
 * WAZE's own action string, or one shared action string for every other provider. When the
 * framework asks for a cursor, the factory wraps the compiled SQLiteQuery in
 * FrameworkSQLiteProgram and passes it to the SupportSQLiteQuery's bindTo. The arguments are
 * therefore bound before the SQLiteCursor is built over that same query.
 */
package carpool.dialogs

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.sqlite.db.SupportSQLiteQuery
import app.res3.StringIds
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

@Composable
internal fun CarpoolDialogButton(provider: CarpoolProvider) {
    Text(
        text = when (provider) {
            // Only WAZE has its own label. Any other provider, BLABLA included, falls through to
            // the generic go-to-provider action.
            CarpoolProvider.WAZE -> stringResource(StringIds.carpool_waze_dialog_action)
            else -> stringResource(StringIds.carpool_goto_provider_dialog_action)
        },
    )
}

// Binds the query arguments to the compiled statement before the cursor is created.
internal fun cursorFactory(supportQuery: SupportSQLiteQuery): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor =
    { _, driver, editTable, query ->
        supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
        SQLiteCursor(driver, editTable, query)
    }

/**
 * The query's arguments bound straight to the framework program, as the SQLite framework's own
 * program binding (internal to Kotlin callers) does.
 */
private class FrameworkSQLiteProgram(private val program: SQLiteProgram) : SupportSQLiteProgram {
    /**
     * Each override passes its index and value unchanged to the framework program, where argument
     * indexes start at 1.
     */
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun bindString(index: Int, value: String) = program.bindString(index, value)
    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
    override fun clearBindings() = program.clearBindings()
    override fun close() = program.close()
}
