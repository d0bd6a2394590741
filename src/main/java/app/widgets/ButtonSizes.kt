/*
 * Holds the minimum chip height that Button turns into dp for its modifier.
 */
package app.widgets

internal object ButtonSizes {
    const val MinHeight = 40f
}
