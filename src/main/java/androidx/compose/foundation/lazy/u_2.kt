/*
 * Creates one a0_2 per requested index from the padding, alignment, lane constraints and span lane
 * held at construction plus each call's placeables, key and constraints.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.p0_2
import androidx.compose.ui.layout.e1_2

class u_2(
    id: Long,
    holder: n_2,
    val config: p0_2,
    val itemCount: Int,
    val spacing: Int,
    val alignment: androidx.compose.ui.d_2.b_2,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val laneConstraints: Long,
    val span: l0_2
) : b0_2(id, holder, config) {
    override fun a(
        index: Int,
        key: Any?,
        contentType: Any?,
        placeables: List<e1_2>,
        constraints: Long
    ): a0_2 {
        // Only the final index loses its trailing spacing: with itemCount 10, index 9 gets 0. With
        // itemCount 0, lastIndex is -1 and no index matches.
        val lastIndex = itemCount - 1
        // The last item gets no trailing spacing
        val effectiveSpacing = if (index == lastIndex) 0 else spacing
        val layoutDirection = config.b.getLayoutDirection()
        val lane = span.n
        return a0_2(
            index,
            placeables,
            alignment,
            layoutDirection,
            beforeContentPadding,
            afterContentPadding,
            effectiveSpacing,
            laneConstraints,
            key,
            contentType,
            lane,
            constraints
        )
    }
}
