/*
 * A Material text view that keeps its four relative compound drawables in the drawables array and
 * starts any animated ones while it is attached to a window, stopping them on detach.
 * onFinishInflate seeds the array from the drawables set in the layout. The start and end setters
 * replace one slot, reapply all four slots to the view, and then sync animation with the current
 * attachment state. verifyDrawable also accepts the tracked drawables, so the view redraws when
 * their frames change.
 */
package com.cytadex.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import drawables.DrawableUtils;

public class AnimationDrawableTextView extends MaterialTextView {

    /**
     * Slots in relative order: 0 start, 1 top, 2 end, 3 bottom.
     */
    @NonNull
    public final Drawable[] drawables = new Drawable[4];

    public AnimationDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A drawable that is not an AnimationDrawable, such as a state or level container, is
     * unwrapped through getCurrent and the active child is handled the same way. Recursion stops
     * at an AnimationDrawable or at a drawable whose getCurrent returns itself.
     */
    public static void setAnimating(@NonNull Drawable drawable, boolean isAnimating) {
        if (!(drawable instanceof AnimationDrawable)) {
            Drawable current = drawable.getCurrent();
            if (drawable != current) {
                setAnimating(current, isAnimating);
            }

            return;
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        if (isAnimating) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    public final void updateAnimations(boolean isAnimating) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                setAnimating(drawable, isAnimating);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimations(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimations(false);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int i = 0;
        // getCompoundDrawablesRelative returns four entries in the same start, top, end, bottom
        // order as the slots; null entries are stored as they are.
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            drawables[i++] = drawable;
        }
    }

    public void setEndAnimatingDrawable(int drawableId) {
        setEndAnimatingDrawable(DrawableUtils.getDrawable(getContext(), drawableId));
    }

    public void setStartAnimatingDrawable(int drawableId) {
        setStartAnimatingDrawable(DrawableUtils.getDrawable(getContext(), drawableId));
    }

    @Override
    public final boolean verifyDrawable(@NonNull Drawable who) {
        if (super.verifyDrawable(who)) {
            return true;
        }

        // Reference comparison: only the exact instances held in the slots are accepted.
        for (Drawable drawable : drawables) {
            if (drawable == who) {
                return true;
            }
        }

        return false;
    }

    public void setEndAnimatingDrawable(Drawable endDrawable) {
        // The other three drawables are read from the array, not from the view, so the array and
        // the view end up holding the same four drawables.
        Drawable startDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        Drawable bottomDrawable = drawables[3];
        drawables[0] = startDrawable;
        drawables[1] = topDrawable;
        drawables[2] = endDrawable;
        drawables[3] = bottomDrawable;
        setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
        // The new drawable starts animating only while the view is attached; otherwise all slots
        // are stopped.
        updateAnimations(isAttachedToWindow());
    }

    public void setStartAnimatingDrawable(Drawable startDrawable) {
        Drawable topDrawable = drawables[1];
        Drawable endDrawable = drawables[2];
        Drawable bottomDrawable = drawables[3];
        drawables[0] = startDrawable;
        drawables[1] = topDrawable;
        drawables[2] = endDrawable;
        drawables[3] = bottomDrawable;
        setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
        updateAnimations(isAttachedToWindow());
    }
}
