/*
 * Implements a two-state swipe toggle. A MotionLayout child tracks the drag, and on release
 * SwipeButtonMotionLayout asks onTouchUp to settle the state from the drag progress. The isOn
 * field is the source of truth: updateMotionState snaps the progress and label alphas to it, while
 * updateAnimatorState runs lazily built color animators whose listeners swap the thumb icon at
 * start and fix the final tints at end. Swipes, the accessibility action and restored instance
 * state all update isOn, refresh the accessibility description and notify the listener. Colors,
 * icons, texts and sizes come from styled attributes that are read once in the constructor.
 */
package com.cytadex.design.view.swipebutton

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat

import com.cytadex.commons.extension.BundleExtensions
import com.cytadex.commons.utils.UiUtils

import logging.Logger
import properties.ReportBarProperties
import app.resources10.AttrIds
import app.resources10.LayoutIds
import app.resources10.StringResourceIds
import app.resources10.StyleRes
import app.resources10.StyleableAttrs
import res.ViewIds
import styling.ResourceUtils
import app.ui.tint.DrawableHolder
import app.ui.tint.TextChangeHolder
import app.ui.tint.TintHolder
import app.util3.AttributeUtils

class SwipeButton : FrameLayout {
    private val motionLayout: SwipeButtonMotionLayout
    /**
     * Internal so the animator listeners in this package can retint and update these child views.
     */
    internal val shape: View
    internal val thumb: ImageView
    internal val offText: TextView
    internal val onText: TextView

    /**
     * The two thumb holders have no change callback, so the thumb color is set only by the
     * state-end animator listeners.
     */
    val thumbOnColorProperty: TintHolder
    val thumbOffColorProperty: TintHolder
    val onTextProperty: TextChangeHolder
    val offTextProperty: TextChangeHolder
    val textOnColorProperty: TintHolder
    val textOffColorProperty: TintHolder
    val offColorProperty: TintHolder
    val onColorProperty: TintHolder
    val onIconProperty: DrawableHolder
    val offIconProperty: DrawableHolder
    val iconColorProperty: TintHolder

    /**
     * When false, a swipe or accessibility toggle only reports onStateChangeRequested and leaves
     * isOn, the tints and the spoken description unchanged.
     */
    var autoToggle = true
    /**
     * Every visual update reads this field, so it is assigned before updateMotionState or the
     * listener callbacks run.
     */
    private var isOn = false

    /**
     * Built on first use and dropped in drawableStateChanged, because each animator captures the
     * colors resolved for the drawable state at build time.
     */
    private var cachedAnimators: Animators? = null

    private val animators: Animators
        get() = cachedAnimators ?: Animators().also { cachedAnimators = it }

    var listener: Listener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.swipeButtonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        AttributeUtils.wrapTheme(context, attrs, defStyleAttr, StyleRes.Widget_Cytadex_SwipeButton),
        attrs,
        defStyleAttr
    ) {
        // Reported to accessibility services through the node info below.
        this.isClickable = true
        // getContext() returns the themed context passed to super, so the holders and attribute
        // lookups resolve against the widget's default style.
        val themedContext = getContext()
        val layoutInflater = LayoutInflater.from(themedContext)

        // The layout must be attached here before findViewById can reach the motion child.
        layoutInflater.inflate(LayoutIds.swipe_button_layout, this, true)

        motionLayout = findViewById(ViewIds.motion)

        // Fades the labels while the thumb is being dragged.
        val transitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) = Unit

            // Example: with isOn true and progress 0.6, the on label shows at 0.6 alpha; with isOn
            // false and progress 0.3, the off label shows at 0.7.
            override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                if (isOn) {
                    onText.alpha = progress
                    offText.alpha = 0.0F
                } else {
                    onText.alpha = 0.0F
                    offText.alpha = 1.0F - progress
                }
            }

            override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) = Unit

            override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
        }
        motionLayout.addTransitionListener(transitionListener)

        shape = motionLayout.findViewById(ViewIds.shape)
        thumb = motionLayout.findViewById(ViewIds.thumb)
        // No change callback; the thumb tint is only applied by the state-end listeners.
        thumbOnColorProperty = TintHolder(themedContext, null)
        thumbOffColorProperty = TintHolder(themedContext, null)

        onText = motionLayout.findViewById(ViewIds.on_text)
        // Kept as a local so the constructor can push the attribute text straight to the label
        // below.
        val onTextChanged: (CharSequence?) -> Unit = { text -> onText.text = text }
        onTextProperty = TextChangeHolder(themedContext, onTextChanged)

        offText = motionLayout.findViewById(ViewIds.off_text)
        val offTextChanged: (CharSequence?) -> Unit = { text -> offText.text = text }
        offTextProperty = TextChangeHolder(themedContext, offTextChanged)

        textOnColorProperty = TintHolder(themedContext) { tint -> onText.setTextColor(tint) }

        textOffColorProperty = TintHolder(themedContext) { tint -> offText.setTextColor(tint) }

        // Each shape callback applies its tint only when the current state matches, so changing
        // the inactive color does not repaint the track. During construction isOn is still false,
        // so only the off color can reach the shape until updateMotionState runs.
        offColorProperty = TintHolder(themedContext) { tint ->
            if (!isOn) ViewCompat.setBackgroundTintList(shape, tint)
        }
        onColorProperty = TintHolder(themedContext) { tint ->
            if (isOn) ViewCompat.setBackgroundTintList(shape, tint)
        }

        onIconProperty = DrawableHolder()
        offIconProperty = DrawableHolder()
        iconColorProperty = TintHolder(themedContext) { tint -> thumb.imageTintList = tint }

        val a = UiUtils.obtainStyledAttributes(
            themedContext,
            attrs,
            StyleableAttrs.SwipeButton,
            defStyleAttr
        )

        // Each color falls back to a theme attribute when the styled attribute is not set.
        onColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_onColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorLive)
        )

        offColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_offColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorPrimary)
        )

        thumbOnColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_thumbOnColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorCritical)
        )

        thumbOffColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_thumbOffColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorLive)
        )

        textOnColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_textOnColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorSurface)
        )

        textOffColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_textOffColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorOnSurface)
        )

        iconColorProperty.setTint(
            ResourceUtils.getColorStateList(themedContext, a, StyleableAttrs.SwipeButton_iconColor)
                ?: ResourceUtils.getColorStateListFromAttr(themedContext, AttrIds.colorSurface)
        )

        onIconProperty.icon = ResourceUtils.getDrawable(themedContext, a, StyleableAttrs.SwipeButton_onIcon)
        offIconProperty.icon = ResourceUtils.getDrawable(themedContext, a, StyleableAttrs.SwipeButton_offIcon)

        // Writes the text directly to the label through the local callback.
        onTextChanged(a.getText(StyleableAttrs.SwipeButton_onText))

        offTextChanged(a.getText(StyleableAttrs.SwipeButton_offText))

        // Each label gets the thumb size plus 20 dp as margin on one side. For example, the
        // default 80 px thumb at a density of 2 gives 80 + 40 = 120 px.
        val thumbSize = a.getDimensionPixelSize(StyleableAttrs.SwipeButton_thumbSize, 80)
        val offset = UiUtils.dpToPx(context, 20.0f)
        val margin = thumbSize + offset

        (onText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.marginEnd = margin
        }

        (offText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.marginStart = margin
        }

        // Read after every holder is set up. isOn is assigned before the updates below because
        // updateMotionState reads the field.
        autoToggle = a.getBoolean(StyleableAttrs.SwipeButton_autoToggle, true)
        isOn = a.getBoolean(StyleableAttrs.SwipeButton_isOn, false)

        // Applied without animation and without notifying the listener.
        updateVoiceOverState(isOn)
        updateMotionState(isOn)

        a.recycle()
    }

    /**
     * For each state there is an AnimatorSet that blends the track and thumb from the opposite
     * state's color to its own. There is also a touch-up animator that fades that state's label to
     * full alpha while a listener hides the other label at start.
     */
    private inner class Animators {
        val onStateAnimatorSet: AnimatorSet
        val onStateTouchUpAnimator: ObjectAnimator

        val offStateAnimatorSet: AnimatorSet
        val offStateTouchUpAnimator: ObjectAnimator

        init {
            val onStateAnimatorSet = AnimatorSet()
            // Start and end colors are resolved for the views' current drawable state when the set
            // is built, which is why the cache is cleared on a drawable state change.
            onStateAnimatorSet.playTogether(
                ObjectAnimator.ofArgb(
                    shape,
                    ReportBarProperties.BACKGROUND_TINT,
                    offColorProperty.resolveTintColor(shape),
                    onColorProperty.resolveTintColor(shape)
                ),
                ObjectAnimator.ofArgb(
                    thumb,
                    ReportBarProperties.BACKGROUND_TINT,
                    thumbOffColorProperty.resolveTintColor(thumb),
                    thumbOnColorProperty.resolveTintColor(thumb)
                )
            )
            // The icon is swapped at start and the final tint lists are applied at end.
            onStateAnimatorSet.addListener(OnIconStartListener(this@SwipeButton))
            onStateAnimatorSet.addListener(OnStateEndListener(this@SwipeButton))
            this.onStateAnimatorSet = onStateAnimatorSet

            val onStateTouchUpAnimator = ObjectAnimator.ofFloat(onText, View.ALPHA, 1.0F)
            onStateTouchUpAnimator.addListener(OffTextHideListener(this@SwipeButton))
            this.onStateTouchUpAnimator = onStateTouchUpAnimator

            val offStateAnimatorSet = AnimatorSet()
            offStateAnimatorSet.playTogether(
                ObjectAnimator.ofArgb(
                    shape,
                    ReportBarProperties.BACKGROUND_TINT,
                    onColorProperty.resolveTintColor(shape),
                    offColorProperty.resolveTintColor(shape)
                ),
                ObjectAnimator.ofArgb(
                    thumb,
                    ReportBarProperties.BACKGROUND_TINT,
                    thumbOnColorProperty.resolveTintColor(thumb),
                    thumbOffColorProperty.resolveTintColor(thumb)
                )
            )
            offStateAnimatorSet.addListener(OffIconStartListener(this@SwipeButton))
            offStateAnimatorSet.addListener(OffStateEndListener(this@SwipeButton))
            this.offStateAnimatorSet = offStateAnimatorSet

            val offStateTouchUpAnimator = ObjectAnimator.ofFloat(offText, View.ALPHA, 1.0F)
            offStateTouchUpAnimator.addListener(OnTextHideListener(this@SwipeButton))
            this.offStateTouchUpAnimator = offStateTouchUpAnimator
        }
    }

    /**
     * Called by [SwipeButtonMotionLayout] when the touch is released. Settles the swipe and returns the touch-up
     * mode to continue with: 2 when the button ends up on, 1 when it ends up off.
     */
    fun onTouchUp(): Int {
        // Progress runs from 0 for off to 1 for on, matching what updateMotionState sets.
        val progress = motionLayout.progress
        // Leaving a state takes most of the track: an on button stays on above 0.2, and an off
        // button turns on only above 0.8. For example, off at 0.5 stays off, and on at 0.15 turns
        // off.
        val targetState = when {
            this.isOn -> progress > 0.2f
            else -> progress > 0.8f
        }
        Logger.log("SwipeButton", "onTouchUp: currentState=$isOn, targetState=$targetState, progress=$progress")
        val currentState = this.isOn

        // The label animator follows the target even when autoToggle keeps the state unchanged.
        val animator = when {
            targetState -> animators.onStateTouchUpAnimator
            else -> animators.offStateTouchUpAnimator
        }
        animator.start()

        // A swipe that ends in its starting state triggers no listener call.
        when (currentState == targetState) {
            true -> Unit
            else -> {
                // Fires before any change is made, and fires even when autoToggle is off.
                this.listener?.onStateChangeRequested(this, targetState)
                if (autoToggle) {
                    this.isOn = targetState
                    // Blends the track and thumb colors over 300 ms.
                    updateAnimatorState(targetState, animate = true)

                    updateVoiceOverState(this.isOn)

                    this.listener?.onStateChanged(this, this.isOn)
                }
            }
        }

        return when {
            targetState -> 2
            else -> 1
        }
    }

    /**
     * Sets and announces the spoken state, then relabels the custom action so it offers the
     * opposite of the current state.
     */
    private fun updateVoiceOverState(isOn: Boolean) {
        val states = resources.getString(
            when (isOn) {
                true -> StringResourceIds.sliding_button_voice_over_state_on
                else -> StringResourceIds.sliding_button_voice_over_state_off
            }
        )
        ViewCompat.setStateDescription(this, states)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)

        val activate = resources.getString(
            when (isOn) {
                true -> StringResourceIds.sliding_button_voice_over_dectivate
                else -> StringResourceIds.sliding_button_voice_over_activate
            }
        )
        // Replacing the action keeps a single entry while its label changes between calls.
        ViewCompat.replaceAccessibilityAction(
            this,
            v4.d_2.a_2.g,
            activate
        ) { _, _ ->
            val targetState = !this.isOn
            this.listener?.onStateChangeRequested(this, targetState)
            if (autoToggle) {
                this.isOn = targetState
                updateMotionState(targetState)
                updateVoiceOverState(targetState)
                this.listener?.onStateChanged(this, targetState)
            }
            true
        }
    }

    /**
     * A duration of 0 jumps straight to the end, so the listeners still apply the icon and final
     * tint lists with no visible blend.
     */
    private fun updateAnimatorState(isOn: Boolean, animate: Boolean) {
        Logger.log("SwipeButton", "updateAnimatorState: isOn=$isOn, animate=$animate")
        val animatorSet = when {
            isOn -> animators.onStateAnimatorSet
            else -> animators.offStateAnimatorSet
        }
        animatorSet.duration = if (animate) 300L else 0L
        animatorSet.start()
    }

    private fun updateMotionState(isOn: Boolean) {
        Logger.log("SwipeButton", "updateMotionState: isOn=$isOn, animate=false")
        // Snaps the MotionLayout to either end of the track.
        val progress = when (isOn) {
            true -> 1.0f
            else -> 0.0f
        }
        motionLayout.setInterpolatedProgress(progress)
        // Reads the field rather than the parameter, so callers must assign isOn first. At the end
        // points the alphas match the transition listener: on shows only onText, and off shows
        // only offText.
        when {
            this.isOn -> {
                onText.alpha = progress
                offText.alpha = 0.0F
            }
            else -> {
                onText.alpha = 0.0F
                offText.alpha = 1.0F - progress
            }
        }

        updateAnimatorState(isOn, animate = false)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Clear the cached animators as we need to update their values, which can change according to their associated
        // color states.
        cachedAnimators = null
    }

    /**
     * Reported as a Button so accessibility services treat the view as one; the event and node
     * info below copy this name.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.getName()

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.className = accessibilityClassName
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = accessibilityClassName
        info.isClickable = isClickable
    }

    /**
     * Only a Bundle written by onSaveInstanceState is unpacked; any other state goes straight to
     * the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        val superState = BundleExtensions.getParcelableCompat(state, "super", Parcelable::class.java)
        super.onRestoreInstanceState(superState)
        // A missing key reads as false.
        val isOn = state.getBoolean("isOn")
        // A differing state snaps into place without animation and notifies onStateChanged, but
        // not onStateChangeRequested.
        if (this.isOn != isOn) {
            this.isOn = isOn

            updateMotionState(isOn)
            updateVoiceOverState(this.isOn)

            listener?.onStateChanged(this, this.isOn)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Stores the superclass state under "super" and the toggle under "isOn";
        // onRestoreInstanceState reads these same keys.
        val out = Bundle(2)
        out.putParcelable("super", super.onSaveInstanceState())
        out.putBoolean("isOn", this.isOn)
        return out
    }

    /**
     * Turns off both this view and drag handling in the motion layout.
     */
    fun setInteractionEnabled(value: Boolean) {
        isEnabled = value
        motionLayout.setInteractionEnabled(value)
    }

    /**
     * Both methods default to no-ops. Swipes and the accessibility action call
     * onStateChangeRequested first, and call onStateChanged only when autoToggle is on.
     */
    interface Listener {
        fun onStateChanged(swipeButton: SwipeButton, newValue: Boolean) { }
        fun onStateChangeRequested(swipeButton: SwipeButton, targetValue: Boolean) { }
    }

    companion object {

        internal const val DEFAULT_STATE = 0
    }
}
