/*
 * Holds a shared default integer value of zero, exposed as a static field.
 */
package app.constants

import java.util.concurrent.ConcurrentHashMap

object Defaults {

    @JvmField
    val defaultValue: Int = 0

    init {
        ConcurrentHashMap<String, String>()
    }

}
