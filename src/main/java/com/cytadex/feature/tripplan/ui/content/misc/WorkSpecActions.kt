/*
 * Works as a single function object whose action code picks what it does with its argument. Codes
 * 0 to 2 set a semantics content description from workSpecId. Code 3 adds one to the run attempt
 * count of the workspec row with that id and returns the changed-row count. Any other code deletes
 * that id's worktag rows and returns Unit. The argument must fit the code, either a semantics
 * receiver or a SQLite connection, or the cast throws.
 */
package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class WorkSpecActions(val workSpecId: String?, val action: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Only code 0 accepts a null id, in which case it leaves the description unset.
                // Codes 1 to 2 throw on a null id.
                if (workSpecId != null) {
                    receiver.contentDescription = workSpecId
                }
                return Unit
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = workSpecId!!
                return Unit
            }
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = workSpecId!!
                return Unit
            }
            3 -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                val changedRows: Int
                // The statement is closed in finally even when binding or stepping throws. The
                // changed-row count is read on the same connection right after step, before any
                // other statement runs.
                try {
                    // Index 1 binds the query's single placeholder.
                    statement.bindText(1, workSpecId!!)
                    statement.step()
                    changedRows = getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
                return changedRows
            }
            else -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("DELETE FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, workSpecId!!)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
        }
    }
}
