/*
 * An animator listener for the sheet hide transition. It makes showView visible when the animation
 * starts and sets hideView to INVISIBLE when it ends, so both views are drawn during the
 * cross-fade.
 */
package app.dialog;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import app.anim.AnimatorListenerAdapter2;

public final class SheetAnimatorListener extends AnimatorListenerAdapter2 {
    public final View showView;
    public final View hideView;

    public SheetAnimatorListener(View showView, View hideView) {
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public final void onAnimationStart(@NonNull Animator animator) {
        showView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        hideView.setVisibility(View.INVISIBLE);
    }
}
