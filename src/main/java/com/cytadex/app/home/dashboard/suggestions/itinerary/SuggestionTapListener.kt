/*
 * Forwards a confirmed single tap to the owning gesture listener's card as a click, but only while
 * that card is clickable.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.view.GestureDetector
import android.view.MotionEvent

class SuggestionTapListener(
    private val owner: ItinerarySuggestionFragment.CardGestureListener
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val listener = owner
        // Returning true marks the tap as consumed; a card that is not clickable leaves it
        // unhandled.
        if (listener.card.isClickable) {
            listener.card.performClick()
            return true
        }
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }
}
