/*
 * Shows a one-button dialog after a route is added to favorites. onCreateView inflates the layout,
 * onViewCreated makes the got-it button dismiss the dialog, and onStart reports a content-shown
 * analytics event.
 */
package app.favorite.routeadded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.analytics2.AnalyticsEvent
import app.resources4.SimpleDialogFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.extension.sendAnalyticsEvent

/**
 * Dialog shown after a route was added to favorites.
 */
class FavoriteRouteAddedDialogFragment : SimpleDialogFragment() {

    /* * * Callbacks * * */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.favorite_route_added_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every start, so the event is sent again when the dialog comes back from
        // the background, not only on first display.
        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            .addAttribute(AnalyticsAttributeKey.TYPE, "favorite_route_added_dialog")
            .build()
        sendAnalyticsEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gotItButton = view.requireViewById<Button>(R.id.got_it_button)
        gotItButton.setOnClickListener {
            dismiss()
        }
    }
}
