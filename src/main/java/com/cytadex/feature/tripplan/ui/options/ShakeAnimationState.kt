/*
 * Pairs an offset Animatable that starts at 0 with a 400 ms keyframes spec that swings a value
 * back and forth between -8 and 8.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes

class ShakeAnimationState {

    val offset: Animatable<Float, AnimationVector1D> = Animatable(0f)

    val shakeSpec: KeyframesSpec<Float> = keyframes {
        durationMillis = 400
        // Eight keyframes cycling through -8, 0 and 8
        for (i in 1 until 9) {
            val shift = when (i % 3) {
                0 -> 8f
                1 -> -8f
                else -> 0f
            }
            // Each step is 400 / 10 = 40 ms, so frames land at 40, 80 and so on up to 320 ms, and
            // the last 80 ms run to the animation's target value.
            shift at durationMillis / 10 * i using FastOutLinearInEasing
        }
    }
}
