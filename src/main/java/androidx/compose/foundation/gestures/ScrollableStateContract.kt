/*
 * Declares a scroll contract: a suspending scroll run at a MutatePriority, a Float-to-Float
 * method, and boolean queries, two defaulting to true.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority

interface ScrollableStateContract {
    suspend fun scroll(scrollPriority: MutatePriority, block: Function2<*, *, *>): Any?

    fun e(value: Float): Float

    fun b(): Boolean = true

    fun d(): Boolean = true

    fun a(): Boolean
}
