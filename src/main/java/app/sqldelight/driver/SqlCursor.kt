/*
 * Forward row cursor: next advances and reports whether a row exists, getters read nullable
 * columns by index, close releases it.
 */
package app.sqldelight.driver

import java.io.Closeable

public interface SqlCursor : Closeable {
    public operator fun next(): Boolean

    public fun getString(index: Int): String?

    public fun getLong(index: Int): Long?
}
