/*
 * Sets every view in one collection to GONE and every view in the other to VISIBLE once an
 * animation ends.
 */
package com.cytadex.app.home.dashboard;

import android.animation.Animator;
import android.view.View;

import com.cytadex.commons.utils.UiUtils;

import java.util.Collection;

import animators.AnimatorListenerAdapter2;

/**
 * In this class just set the visibility of Views collections to GONE and VISIBLE
 */
public final class HideShowViewsEndListener extends AnimatorListenerAdapter2 {

    public final Collection hideViews;

    public final Collection showViews;

    public HideShowViewsEndListener(Collection hideViews, Collection showViews) {
        this.hideViews = hideViews;
        this.showViews = showViews;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hiding runs before showing, so a view listed in both collections ends up VISIBLE.
        UiUtils.setVisibilityOfAll(View.GONE, hideViews);
        UiUtils.setVisibilityOfAll(View.VISIBLE, showViews);
    }
}
