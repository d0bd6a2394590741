/*
 * An animator listener with two behaviours chosen by mode: a visibility swap around the animation,
 * or a background change applied when it ends. ToolBarBottomSheetDialog uses mode 0 to reveal the
 * toolbar and hide the handle around its show animation.
 */
package app.dialog;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import app.anim.AnimatorListenerAdapter2;
import app.util3.CompatUtils;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter2 {
    /**
     * 0: shows {@link #view} on start and hides the target view on end,
     * otherwise sets the target drawable as the background of {@link #view} on end.
     */
    public final int mode;

    public final View view;

    /**
     * This is a View in mode 0 and a Drawable otherwise. onAnimationEnd casts it according to
     * mode, so a mismatched type fails there.
     */
    public final Object target;

    public VisibilityAnimatorListener(View view, int mode, Object target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(@NonNull Animator animator) {
        switch (mode) {
            case 0:
                ((View) target).setVisibility(View.INVISIBLE);
                return;
            default: {
                Drawable drawable = (Drawable) target;
                CompatUtils.setBackgroundCompat(view, drawable);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {
        switch (mode) {
            case 0:
                view.setVisibility(View.VISIBLE);
                return;
            // Non-zero modes do nothing when the animation starts.
            default:
                return;
        }
    }
}
