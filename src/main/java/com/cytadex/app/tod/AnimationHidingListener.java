/*
 * Holds a single Lottie animation view and sets it to GONE whenever onResult is called, without
 * looking at the result object.
 */
package com.cytadex.app.tod;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/** Hides the animation view when the animation fails to load. */
public final class AnimationHidingListener implements LottieListener {
    public final LottieAnimationView animationView;

    public AnimationHidingListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public final void onResult(Object obj) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        this.animationView.setVisibility(View.GONE);
    }
}
