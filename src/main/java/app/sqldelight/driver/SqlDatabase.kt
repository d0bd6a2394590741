/*
 * Database driver contract: executeQuery returns a SqlCursor over result rows and execute runs a
 * statement. Both take an optional identifier and a lambda that binds parameters through
 * SqlStatement. SqlSchema creates or migrates a database through this same interface.
 */
package app.sqldelight.driver

import app.sqldelight.runtime.Transaction
import com.squareup.sqldelight.android.AndroidSqliteDriver
import java.io.Closeable

public interface SqlDatabase : Closeable {

    public val transacter: AndroidSqliteDriver.b_2

    /**
     * The current transaction, or null if none is active.
     */
    public val currentTransaction: Transaction?

    public fun executeQuery(
        identifier: Int?,
        sql: String,
        parameters: Int,
        mapper: ((SqlStatement) -> Unit)?
    ): SqlCursor

    public fun execute(
        identifier: Int?,
        sql: String,
        binders: (SqlStatement.() -> Unit)?
    )

    public interface SqlSchema {
        public val version: Int
        // Receives the database to run migration statements against, with the versions to migrate
        // between.
        public fun migrate(database: SqlDatabase, oldVersion: Int, newVersion: Int)
        public fun create(database: SqlDatabase)
    }
}
