/*
 * Builds a card for a trip notification tied to a stop and a line, in full and compact forms. The
 * full form wraps the notification, stop, line, source and position in NotificationFragmentParams,
 * stored under "params" for TripNotificationSuggestionFragment. The compact form passes the
 * notification, line, source and position as separate arguments to TripNotificationCompactFragment
 * and leaves out the stop.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.app.home.dashboard.suggestions.notifications.NotificationFragmentParams
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationCompactFragment
import com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationSuggestionFragment
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop

class TripNotificationSuggestion(
    source: String,
    val notification: TripNotification,
    val stop: TransitStop,
    val line: TransitLine
) : SuggestionCard(source) {
    override fun createFragment(position: Int): Fragment {
        val params = NotificationFragmentParams(notification, stop, line, source, position)
        val factory = TripNotificationSuggestionFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("params", params)
            }
        }
        return factory
    }

    /**
     * Each call builds a new fragment, and the card position is stored under the "index" key.
     */
    override fun createCompactFragment(position: Int): Fragment {
        return TripNotificationCompactFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("notification", notification)
                putParcelable("line", line)
                putString("source", source)
                putInt("index", position)
            }
        }
    }
}
