/*
 * Holds a start and end value; a and b pass end and start respectively through the density's s0,
 * and equality compares both fields with n3.g_2.b.
 */
package androidx.compose.foundation.lazy.layout

internal class h_2(
    val start: Float,
    val end: Float
) : s_2 {
    override fun a(density: n3.d_2) = density.s0(end)
    override fun b(density: n3.d_2) = density.s0(start)

    override fun equals(other: Any?): Boolean {
        return other is h_2 &&
            n3.g_2.b(other.start, start) &&
            n3.g_2.b(other.end, end)
    }

    override fun hashCode() = 31 * start.hashCode() + end.hashCode()
}
