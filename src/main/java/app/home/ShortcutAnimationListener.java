/*
 * Replaces a menu item's icon with an animated shortcut drawable and starts the animation once the
 * view tree first lays out.
 */
package app.home;

import android.view.MenuItem;
import android.view.ViewTreeObserver;

import com.cytadex.app.DrawableResources2;
import com.cytadex.app.home.HomeActivity;

import app.transition.AnimatedDrawable;

public final class ShortcutAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeActivity activity;
    public final MenuItem menuItem;
    public final ViewTreeObserver observer;

    public ShortcutAnimationListener(HomeActivity activity, ViewTreeObserver observer, MenuItem menuItem) {
        this.activity = activity;
        this.observer = observer;
        this.menuItem = menuItem;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first so that later layout passes do not restart the animation.
        // The observer must be the live one this listener was added to.
        this.observer.removeOnGlobalLayoutListener(this);
        AnimatedDrawable animatedDrawable = AnimatedDrawable.create(this.activity, DrawableResources2.anim_shortcut);
        this.menuItem.setIcon(animatedDrawable);
        animatedDrawable.start();
    }
}
