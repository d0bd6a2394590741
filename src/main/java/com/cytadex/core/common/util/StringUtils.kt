/*
 * Provides formatting with a null locale, a blank check that accepts null and treats characters up
 * to space as blank, and the platform line separator.
 */
package com.cytadex.core.common.util

inline fun format(format: String, vararg args: Any?): String = String.format(null, format, *args)

@Suppress("NOTHING_TO_INLINE")
inline fun CharSequence?.isBlank(): Boolean {
    return this == null || this.isEmpty() || this.toString().trim { it <= ' ' }.isEmpty()
}

val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"
