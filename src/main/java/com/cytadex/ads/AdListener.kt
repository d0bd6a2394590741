package com.cytadex.ads

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Tells the app of an ad's events (such as "open", "impression", "click", "close"), each with its
 * placement, as a local broadcast.
 */
object AdListener {

    const val ACTION_AD_EVENT = "com.cytadex.ads.action.event"
    const val EXTRA_PLACEMENT_ID = "placementId"
    const val EXTRA_EVENT = "event"

    @JvmStatic
    fun notifyEvent(context: Context, placementId: String, event: String) {
        val intent = Intent(ACTION_AD_EVENT)
            .putExtra(EXTRA_PLACEMENT_ID, placementId)
            .putExtra(EXTRA_EVENT, event)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
