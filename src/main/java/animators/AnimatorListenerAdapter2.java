package animators;

import android.animation.Animator;

/** An animator listener that does nothing until a subclass overrides the events it follows. */
public abstract class AnimatorListenerAdapter2 implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
