/*
 * Swaps the thumb image to the off icon as soon as the off-state color animator set starts, so the
 * icon changes before the colors finish blending.
 */
package com.cytadex.design.view.swipebutton

import android.animation.Animator
import android.animation.Animator.AnimatorListener

internal class OffIconStartListener(
    private val button: SwipeButton
) : AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        button.thumb.setImageDrawable(button.offIconProperty.icon)
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
