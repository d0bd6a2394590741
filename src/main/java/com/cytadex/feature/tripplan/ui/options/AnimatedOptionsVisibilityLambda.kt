/*
 * Wraps AnimatedActionButton as a three-argument function. Invoke passes only the two stored
 * callbacks, the composer and a fixed 0. The scope and changed arguments are not forwarded.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.animation.b_2
import androidx.compose.runtime.l_2
import kotlin.jvm.functions.Function3

/**
 * AnimatedVisibility content that shows the animated action button.
 */
class AnimatedOptionsVisibilityLambda(
    @JvmField val onDismissAction: () -> Unit,
    @JvmField val onOptionSelected: (Any?) -> Unit,
) : Function3<b_2, l_2, Int, Unit> {
    override fun invoke(scope: b_2, composer: l_2, changed: Int) {
        AnimatedActionButton(
            onDismissAction,
            onOptionSelected,
            composer,
            0,
        )
    }
}
