/*
 * Exposes a read-only string label for any type that implements it.
 */
package app.common

interface Labeled {
    val label: String
}
