/*
 * Pins the final on colors once the on-state animator set ends: the track shape and the thumb get
 * the holders' full tint lists, replacing the single ARGB value the animators blended to.
 */
package com.cytadex.design.view.swipebutton

import android.animation.Animator
import android.animation.Animator.AnimatorListener

import androidx.core.view.ViewCompat

internal class OnStateEndListener(
    private val button: SwipeButton
) : AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        ViewCompat.setBackgroundTintList(button.shape, button.onColorProperty.tint)
        ViewCompat.setBackgroundTintList(button.thumb, button.thumbOnColorProperty.tint)
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
