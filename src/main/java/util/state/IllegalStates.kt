/*
 * Throws IllegalStateException, and the Nothing return type lets callers use it as an expression.
 */
package util.state

internal fun fail(message: String): Nothing {
    throw IllegalStateException(message)
}
