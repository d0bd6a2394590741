package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority

interface m0_2 {
    suspend fun c(scrollPriority: MutatePriority, block: Function2<*, *, *>): Any?

    fun e(value: Float): Float

    /**
     * Both checks default to true, and only a() has no default.
     */
    fun b(): Boolean = true

    fun d(): Boolean = true

    fun a(): Boolean
}
