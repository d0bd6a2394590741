/*
 * Bundles an optional per-index key function, a per-index type function and composable content as
 * a t_2.a_2.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.t_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

class j_2(
    override val key: ((index: Int) -> Any)?,
    override val type: (index: Int) -> Any?,
    val content: ComposableLambdaImpl
) : t_2.a_2
