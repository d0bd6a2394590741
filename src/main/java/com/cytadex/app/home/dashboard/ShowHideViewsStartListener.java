package com.cytadex.app.home.dashboard;

import android.animation.Animator;
import android.view.View;

import com.cytadex.commons.utils.UiUtils;

import java.util.Collection;

import animators.AnimatorListenerAdapter2;

/**
 * In this class just set the visibility of Views collections to VISIBLE and GONE on START of some animation
 */
public final class ShowHideViewsStartListener extends AnimatorListenerAdapter2 {

    public final Collection showViews;

    public final Collection hideViews;

    public ShowHideViewsStartListener(Collection showViews, Collection hideViews) {
        this.showViews = showViews;
        this.hideViews = hideViews;
    }

    /**
     * Runs when the animation starts, so shown views are visible for the whole animation and
     * hidden views disappear at once. Hide runs last, so a view in both collections ends GONE.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        UiUtils.setVisibilityOfAll(View.VISIBLE, showViews);
        UiUtils.setVisibilityOfAll(View.GONE, hideViews);
    }
}
