package androidx.activity.compose

import androidx.compose.runtime.d0_2

/**
 * Composition local whose default value is the activity found by walking the current context chain.
 */
object k_2 {
    /**
     * The default comes from case 0, so it is null when no Activity wraps the context.
     */
    @JvmField
    val a = d0_2(j_2(0))
}
