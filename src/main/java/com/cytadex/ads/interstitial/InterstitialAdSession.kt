package com.cytadex.ads.interstitial

import android.content.Context
import com.cytadex.ads.AdListener

/**
 * One showing of a placement's full-screen ad. [events] holds the one-time events already
 * reported, so each of them is told once per session.
 */
class InterstitialAdSession(val context: Context, val placementId: String) {

    val events: MutableSet<String> = HashSet()

    /** The ad is on screen: its impression is reported, once. */
    fun start() {
        if (events.add("impression")) {
            AdListener.notifyEvent(context, placementId, "impression")
        }
    }

    /** The user followed a link of the ad. */
    fun trackClick() {
        AdListener.notifyEvent(context, placementId, "click")
    }
}
