/*
 * Boolean flag stored in an AtomicInteger, where any non-zero value counts as set.
 */
package app.util.flag

import java.util.concurrent.atomic.AtomicInteger

class AtomicFlag(
    initiallySet: Boolean,
) {
    val flag: AtomicInteger = AtomicInteger(
        if (initiallySet) 1 else 0)
    val isSet: Boolean
        get() = flag.get() != 0
}
