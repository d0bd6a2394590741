/*
 * Builds INSTANCE as a b_2 from five empty maps and false.
 */
package app.serialization.modules

import kotlin.collections.emptyMap
import kotlinx.serialization.modules.b_2

val INSTANCE =
    b_2(emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), false)
