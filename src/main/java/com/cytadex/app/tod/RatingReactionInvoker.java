/*
 * Casts each tested object to a RatingListener, so any other object type throws
 * ClassCastException; the constructor's String argument is never stored.
 */
package com.cytadex.app.tod;

import app.util3.ItemPredicate;

/**
 * Passes the reaction id to a rating listener.
 */
public final class RatingReactionInvoker implements ItemPredicate {
    public final int reactionId;

    public RatingReactionInvoker(String ignored, int reactionId) {
        this.reactionId = reactionId;
    }

    @Override
    public final boolean invoke(Object object) {
        TodRideRatingDialogFragment.RatingListener listener = (TodRideRatingDialogFragment.RatingListener) object;
        listener.applyRating(reactionId);
        // The rating is applied first, then false is returned every time, so the predicate never
        // reports a match.
        return false;
    }
}
