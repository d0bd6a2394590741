package ui.animation;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.u0_2;
import androidx.core.view.v0_2;

import com.google.android.play.core.appupdate.e_2;

import java.util.ArrayList;

/** Controls a collection of ViewPropertyAnimators so they run in parallel. */
public final class ViewPropertyAnimatorGroup {
    public final AnimationEndListener animationListener = new AnimationEndListener();
    public final ArrayList<u0_2> animators = new ArrayList();
    public Interpolator interpolator;
    public v0_2 listener;
    /**
     * A negative delay means start() leaves each animator's delay untouched; -1 is the default.
     */
    public long delay = -1;
    public boolean running;

    /** Cancel the animations for this group of views. */
    public final void cancel() {
        // Does nothing unless start() ran and the group has not finished since.
        if (!running) {
            return;
        }
        for (u0_2 animator : animators) {
            animator.b();
        }
        running = false;
    }

    /** Starts animating the views. */
    public final void start() {
        // A repeated start() while running is ignored, so animators are not started a second time.
        if (running) {
            return;
        }
        for (u0_2 animator : animators) {
            if (delay >= 0) {
                animator.e(delay);
            }
            if (interpolator != null) {
                View view = animator.a.get();
                // When the view is null, the interpolator is skipped for that animator only.
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // One shared end listener serves every animator and is attached only when a group
            // listener is set.
            if (listener != null) {
                animator.f(animationListener);
            }
            animator.g();
        }
        running = true;
    }

    /**
     * Passes the first {@code b()} call on to the group's listener, and reports the end once every animation of the group
     * has ended.
     */
    private final class AnimationEndListener extends e_2 {
        /**
         * ended makes b() reach the group listener once per run; count tallies g() calls.
         */
        public boolean ended = false;
        public int count = 0;

        @Override
        public final void b() {
            if (!ended) {
                ended = true;
                if (listener != null) {
                    listener.b();
                }
            }
        }

        @Override
        public final void g(View view) {
            count++;
            // With 3 animators, only the third g() call notifies the listener.
            if (count == animators.size()) {
                if (listener != null) {
                    listener.g(null);
                }
                // Resetting the state lets the same group be started again.
                count = 0;
                ended = false;
                running = false;
            }
        }
    }
}
