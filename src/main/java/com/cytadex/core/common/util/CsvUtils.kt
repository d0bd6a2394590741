/*
 * Turns a sequence into one CSV line: each element becomes a field followed by a comma, null
 * elements leave an empty field, and the line keeps a trailing comma; a null or empty sequence
 * yields an empty string, since the separator is added only when something was written.
 */
package com.cytadex.core.common.util

fun Sequence<*>?.toCsv(): String =
    buildString {
        if (this@toCsv != null) {
            this@toCsv.forEach { any ->
                if (any != null) {
                    // Values holding a comma, a line break or a quote are quoted, with inner quotes doubled.
                    val value = any.toString()
                    val escaped = StringBuilder(value.length)
                    var quoted = false
                    for (ch in value) {
                        if (ch == '"') {
                            escaped.append('"')
                        }
                        if ((ch == ',' || ch == '\r' || ch == '\n' || ch == '"') && !quoted) {
                            // Inserted at index 0 so the opening quote goes before characters
                            // already copied; for example a"b becomes "a""b".
                            escaped.insert(0, '"')
                            quoted = true
                        }
                        escaped.append(ch)
                    }
                    if (quoted) {
                        escaped.append('"')
                    }
                    append(escaped.toString())
                }
                append(',')
            }
        }
        if (length > 0) append(LINE_SEPARATOR)
    }
