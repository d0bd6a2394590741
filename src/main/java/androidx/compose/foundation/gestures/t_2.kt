/*
 * Closed set of three cases: b_2 carries an r_2 change, while a_2 and c_2 carry nothing.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.r_2

sealed class t_2 {
    class b_2(
        val change: r_2,
    ) : t_2()

    object a_2 : t_2()

    object c_2 : t_2()
}
