/*
 * Hides the on label at once when the touch-up animator that fades the off label in starts, so
 * only the off label shows afterwards.
 */
package com.cytadex.design.view.swipebutton

import android.animation.Animator
import android.animation.Animator.AnimatorListener

internal class OffTextHideListener(private val button: SwipeButton) : AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        button.offText.alpha = 0.0f
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
