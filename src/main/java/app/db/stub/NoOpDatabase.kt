/*
 * Implements b_2 and g_2 with every member throwing NullPointerException, so any call on an
 * instance fails at once.
 */
package app.db.stub

import androidx.room.g_2
import s6.a_2
import s6.b_2

class NoOpDatabase : b_2, g_2 {

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): a_2 {
        throw NullPointerException()
    }

    override fun getDatabaseName(): String? {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }

    override fun a(): b_2 {
        throw NullPointerException()
    }
}
