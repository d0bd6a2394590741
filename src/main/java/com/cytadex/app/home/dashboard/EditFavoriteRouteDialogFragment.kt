/*
 * Shows a dialog with an edit field prefilled with the favorite route's name, or with its
 * destination title when it has none, and hands the typed text to the parent fragment when the
 * user saves. The route arrives in the arguments bundle under "favoriteRoute", the key its callers
 * put it under.
 */
package com.cytadex.app.home.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.extension.recordEventInFragment
import com.cytadex.tripplanner.TripPlannerRoute
import app.resources4.SimpleDialogFragment
import app.analytics2.AnalyticsEvent
import kotlin.LazyThreadSafetyMode

/**
 * A dialog that lets the user rename a favorite route.
 */
class EditFavoriteRouteDialogFragment : SimpleDialogFragment() {
    /** Notified with the name the user saved for a favorite route. */
    interface RouteNameListener {
        fun onRouteNameSaved(favoriteRoute: FavoriteRoute, name: String?)
    }

    /**
     * Read lazily without locking, so touch it only from the main thread. Missing arguments or a
     * missing route throw IllegalStateException on first access.
     */
    private val route: FavoriteRoute by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat(
            FAVORITE_ROUTE_KEY,
            FavoriteRoute::class.java
        )
            ?: error("Have you used ${EditFavoriteRouteDialogFragment::class.java.simpleName} newInstance(...)?")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the soft keyboard open while the dialog shows, so the name can be typed at once.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.edit_favorite_route_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        recordEventInFragment(
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                .putString(AnalyticsAttributeKey.TYPE, "edit_favorite_route_dialog")
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val favoriteName = route.name
        // Uses the same fallback as the section's row subtitle: a route without its own name shows
        // its destination title, and this cast requires value to be a TripPlannerRoute.
        val routeDestination = if (favoriteName != null) favoriteName
        else (route.value as TripPlannerRoute).destination.title

        val editText: EditText = view.requireViewById(R.id.favorite_name_edit_text)
        editText.setText(routeDestination)

        val saveButton: Button = view.requireViewById(R.id.save_button)
        saveButton.setOnClickListener {
            // The dialog closes first. The name is delivered only when the parent fragment
            // implements RouteNameListener, which holds when the dialog was shown through that
            // fragment's childFragmentManager. The text is passed as typed, including when it is
            // empty.
            dismiss()
            (parentFragment as? RouteNameListener)?.onRouteNameSaved(
                route,
                editText.text.toString()
            )
        }
    }

    companion object {
        private const val FAVORITE_ROUTE_KEY = "favoriteRoute"
    }
}
