/*
 * Singleton holding a zero default and four ThreadLocal slots created at initialization.
 */
package util.time

public object ThreadLocalHolder {
    @JvmField
    public val defaultValue: Int = 0

    private val holders = Array(4) { ThreadLocal<Any>() }
}
