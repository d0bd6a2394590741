/*
 * MotionLayout for use inside SwipeButton that hands a released swipe to its parent: the J
 * override passes the result of onTouchUp (2 for on, 1 for off) in place of the incoming touch
 * state.
 */
package com.cytadex.design.view.swipebutton

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

class SwipeButtonMotionLayout : MotionLayout {

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The cast throws if the parent is some other view type; only a missing parent yields null.
     */
    private val swipeButton: SwipeButton?
        get() = parent as SwipeButton?

    override fun J(velocityX: Float, velocityY: Float, touchState: Int) {
        // Falls back to 3 when there is no parent.
        val newState = swipeButton?.onTouchUp() ?: 3
        super.J(velocityX, velocityY, newState)
    }
}
