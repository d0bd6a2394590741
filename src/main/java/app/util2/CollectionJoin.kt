/*
 * Joins list elements into one string, with bit flags choosing the defaults, and adds helpers that
 * throw NoSuchElementException or UnsupportedOperationException with a given message.
 */
package app.util2

import androidx.compose.animation.core.e2_2
import java.util.NoSuchElementException

/**
 * Joins the elements of [list]. Bits of [flags] select defaults: 1 uses ", " as separator,
 * 2 drops the prefix, 4 keeps the postfix out and 0x20 ignores [transform].
 */
fun joinToString(
    list: List<*>,
    separator: String?,
    transform: e2_2?,
    flags: Int
): String {
    // Example: for list [a, b] with separator "-", flags 0 gives "[\n\ta-b\n]" and flags 7 gives
    // "a, b".
    val elementSeparator = if ((flags and 1) != 0) ", " else separator
    val prefix = if ((flags and 2) != 0) "" else "[\n\t"
    val postfix = if ((flags and 4) == 0) "\n]" else ""
    val elementTransform = if ((flags and 0x20) != 0) null else transform
    val obj = StringBuilder()
    var i = 0
    obj.append(prefix)
    for (index in 0 until list.size) {
        val element = list[index]
        // i counts the elements, so the separator goes before every element except the first, and
        // an empty list gives just prefix plus postfix.
        i++
        if (i > 1) {
            obj.append(elementSeparator)
        }
        if (elementTransform != null) {
            // The transform result is cast to CharSequence?, so a result of any other type throws
            // ClassCastException.
            obj.append(elementTransform.invoke(element) as CharSequence?)
        } else {
            // A null element goes through append(CharSequence?), which writes the text "null".
            if (element == null || element is CharSequence) {
                obj.append(element as CharSequence?)
            } else {
                if (element is Char) {
                    obj.append(element)
                } else {
                    obj.append(element.toString())
                }
            }
        }
    }
    obj.append(postfix)
    return obj.toString()
}

/**
 * Returning Nothing lets callers use this where an expression is expected.
 */
fun throwNoSuchElement(str: String): Nothing {
    throw NoSuchElementException(str)
}

fun throwUnsupported(str: String) {
    throw UnsupportedOperationException(str)
}
