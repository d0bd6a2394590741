/*
 * Holds one process-wide AtomicBoolean flag that starts out false.
 */
package app.resources4

import androidx.lifecycle.g_2
import java.util.concurrent.atomic.AtomicBoolean

object Flags : g_2 {
    init {
        AtomicBoolean(false)
    }

    @JvmField
    val flag = AtomicBoolean(false)
}
