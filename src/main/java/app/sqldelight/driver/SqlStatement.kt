/*
 * Binds nullable Long and String values to statement parameters by position.
 */
package app.sqldelight.driver

public interface SqlStatement {
    public fun bindLong(
        index: Int,
        long: Long?
    )

    public fun bindString(
        index: Int,
        string: String?
    )
}
