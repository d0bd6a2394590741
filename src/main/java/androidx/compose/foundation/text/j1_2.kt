package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.j_2
import androidx.compose.foundation.interaction.k_2
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.i1_2

/**
 * Holds an interaction source together with a state created from the value 0.
 */
class j1_2(
    a: k_2,
) {
    /**
     * Kept under its own property so callers read the source through this holder without touching
     * the constructor argument.
     */
    val a: j_2 = a

    /**
     * Each instance gets its own state, and it always starts at 0.
     */
    val b: i1_2 = a3_2.a(0)
}
