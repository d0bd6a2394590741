package androidx.compose.foundation.text

import androidx.compose.ui.unit.LayoutDirection

/**
 * Last inputs that [f] was computed from.
 */
class j2_2 {
    lateinit var a: LayoutDirection
    lateinit var b: n3.d_2
    lateinit var c: g3.f_2.a_2
    lateinit var d: c3.z_2
    lateinit var e: Any

    /**
     * Holds 0 until first assigned; any field above that differs from the current input makes it
     * stale.
     */
    @JvmField
    var f: Long = 0
}
