/*
 * Holds a start index, size and provider; init passes negative starts and non-positive sizes to
 * r1.d_2.a.
 */
package androidx.compose.foundation.lazy.layout

class j_2<T>(val startIndex: Int, val size: Int, val provider: t_2.a_2) {
    init {
        if (startIndex < 0) {
            r1.d_2.a("startIndex should be >= 0")
        }
        if (size <= 0) {
            r1.d_2.a("size should be > 0")
        }
    }
}
