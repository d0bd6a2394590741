/*
 * Clears and redraws the activity's order views when an animation started for one order ends, but
 * only if the activity still holds that order.
 */
package app.ui.clicks2;

import android.animation.Animator;

import com.cytadex.app.tod.model.TodOrder;
import com.cytadex.app.tod.order.TodOrderActivity;

import animations.AnimatorListenerAdapter2;

import app.util3.ImmutablePair;

import logging.Logger;

public class TodOrderAnimatorListener extends AnimatorListenerAdapter2 {

    public final TodOrderActivity activity;

    public final TodOrder order;

    public TodOrderAnimatorListener(TodOrderActivity activity, TodOrder order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Removes itself from the animator on cancel.
        animation.removeListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ImmutablePair current = activity.currentOrder;
        Logger.log("TodOrderActivity", "onAnimationEnd: currentOrderId=%s", current != null ? ((TodOrder) current.first).id : "null");

        // The current pair's first element is compared with this listener's order, so a newer
        // order or a null current order is left untouched.
        if (current != null && ((TodOrder) current.first).equals(order)) {
            Logger.log("TodOrderActivity", "onTodOrderExpired");
            activity.clearOrder();
            activity.refreshOrderViews();
        }
    }
}
