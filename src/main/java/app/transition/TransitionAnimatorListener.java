/*
 * Forwards an animator's start and end events to every transition callback registered on an
 * AnimatedDrawable, passing the drawable itself.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatedDrawable transition;

    public TransitionAnimatorListener(AnimatedDrawable transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimatedDrawable drawable = transition;
        // The listeners are copied first, so a callback that adds or removes listeners while being
        // notified does not disturb this loop.
        ArrayList<TransitionCallback> callbacks = new ArrayList<>(drawable.listeners);
        for (int i = 0, size = callbacks.size(); i < size; i++) {
            callbacks.get(i).onTransitionStart(drawable);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatedDrawable drawable = transition;
        ArrayList<TransitionCallback> callbacks = new ArrayList<>(drawable.listeners);
        int i = 0;
        // The size is read once from the copy, so the iteration count is fixed before any callback
        // runs.
        for (int size = callbacks.size(); i < size; i++) {
            callbacks.get(i).onTransitionEnd(drawable);
        }
    }
}
