package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Expands the pay button after a short delay, collapses it again later and then reports the end
 * of the animation.
 */
internal suspend fun tripPlanPayButtonAnimationJob(
    isExpanded: MutableState<Boolean>,
    onAnimationEnded: () -> Unit
) {
    // Takes 12 s in all; if cancelled during a delay, onAnimationEnded never runs.
    delay(2000L)
    isExpanded.value = true
    delay(10000L)
    isExpanded.value = false
    onAnimationEnded()
}
