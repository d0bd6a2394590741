/*
 * Implements b_2 and g_2 with every member throwing NullPointerException. The init block also
 * throws, so constructing an instance already fails. No member, including the synchronized close,
 * can be reached.
 */
package app.db.stub

import androidx.room.g_2
import s6.a_2
import s6.b_2

class NoOpSynchronizedDatabase : b_2, g_2 {

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): a_2 {
        throw NullPointerException()
    }

    override fun getDatabaseName(): String? {
        throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun a(): b_2 {
        throw NullPointerException()
    }

    init {
        throw NullPointerException()
    }

}
