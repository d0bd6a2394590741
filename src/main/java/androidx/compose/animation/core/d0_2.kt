/*
 * Extends h_2<T> with one generic method that takes a z1_2 converter from T to V.
 */
package androidx.compose.animation.core

interface d0_2<T> : h_2<T> {
    fun <V : o_2> a(converter: z1_2<T, V>): n2_2<V>
}
