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
import t6.e_2

@Composable
internal fun CarpoolDialogButton(provider: CarpoolProvider) {
    Text(
        text = when (provider) {
            // Uses the same split as CarpoolDialogMessage: Waze has its own action label, and
            // every other provider shares the generic one.
            CarpoolProvider.WAZE -> stringResource(StringIds.carpool_waze_dialog_action)
            else -> stringResource(StringIds.carpool_goto_provider_dialog_action)
        },
    )
}

// Binds the query arguments to the compiled statement before the cursor is created.
internal fun cursorFactory(supportQuery: SupportSQLiteQuery): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor =
    { _, driver, editTable, query ->
        supportQuery.bindTo(e_2(query!!))
        SQLiteCursor(driver, editTable, query)
    }
