package com.cytadex.app.itinerary2

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsReporter
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import dialogs.ConfirmationDialog
import app.tripplanner.ItineraryRouteCallable
import java.util.concurrent.ExecutorService
import app.analytics.tap.MarketingEvent
import app.favorite.routeadded.FavoriteRouteAddedDialogFragment
import app.favorites.FavoriteRouteTask

internal class FavoriteRouteClickListener(private val activity: ItineraryActivity2) : View.OnClickListener {
    override fun onClick(v: View) {
        val analyticsRecorder: AnalyticsReporter = activity.analyticsRecorder
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // Disabled at once to block repeat taps while the change is in progress. The limit
        // branch and the no-itinerary path below turn it back on.
        v.isEnabled = false
        // Activated means the route is already a favorite, so this tap removes it.
        if (v.isActivated) {
            val viewModel = activity.viewModel
            viewModel.removeFavoriteRoute()
            Toast.makeText(
                activity.baseContext,
                activity.baseContext.getString(R.string.favorite_routes_removed),
                Toast.LENGTH_SHORT
            ).show()

            val clickEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .apply { addAttribute(AnalyticsAttributeKey.TYPE, "remove_favorite_route_from_itinerary") }
                .build()
            analyticsRecorder.addEvent(clickEvent)
        } else {
            val itineraryViewModel = activity.viewModel

            // Null when there is no itinerary or no favorites manager yet.
            val didAddFavorite = itineraryViewModel.itinerary?.let { itinerary ->
                itineraryViewModel.favoritesManager?.let { favoritesManager ->
                    val source = FavoriteSource.MANUAL
                    // At most 10 favorite routes: with 10 or more already saved, nothing is added
                    // and the limit dialog is shown instead.
                    if (favoritesManager.visibleRoutes.size < 10) {
                        val executor: ExecutorService = CytadexExecutors.SINGLE
                        // The route is built on a single-thread executor, and the result
                        // reaches the favorites manager on the main thread. True is returned
                        // straight away, before that chain finishes, so the success dialog does
                        // not wait for the save.
                        Tasks.call(executor, ItineraryRouteCallable(itinerary))
                            .addOnSuccessListener(CytadexExecutors.MAIN_THREAD) { route ->
                                // A null route, or a route whose id is already a favorite, adds
                                // nothing; the new favorite is saved on the IO executor.
                                if (route != null && favoritesManager.findFavoriteRoute(route.id) == null) {
                                    Tasks.call(
                                        CytadexExecutors.IO,
                                        FavoriteRouteTask(favoritesManager, FavoriteRoute(null, route, source), 0)
                                    )
                                }
                            }
                        true
                    } else {
                        false
                    }
                }
            }

            // Null means no itinerary or no favorites manager; then no dialog and no analytics are
            // sent.
            if (didAddFavorite == null) v.isEnabled = true
            didAddFavorite?.let { added ->
                if (added) { // Only show a success dialog if we actually added the route
                    val dialog = FavoriteRouteAddedDialogFragment()
                    dialog.show(activity.supportFragmentManager, "favorite_route_added_dialog_tag")
                } else {

                    val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
                        .apply { addAttribute(AnalyticsAttributeKey.TYPE, "favorite_route_limit_dialog") }
                        .build()
                    activity.onActionClick(analyticsEvent)
                    val dialog = ConfirmationDialog.Builder(activity).apply {
                        setTitle(R.string.favorite_routes_limit_error_title)
                        setMessage(R.string.favorite_routes_limit_error_message)
                        setPositiveButton(R.string.got_it)
                    }.build()

                    dialog.show(activity.supportFragmentManager, "favorite_route_limit_dialog_tag")

                    // This branch re-enables the button, so the user can tap again after
                    // freeing a slot.
                    v.isEnabled = true
                }

                // This click event is logged both when the route was added and when the limit
                // blocked it.
                val clickEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .apply { addAttribute(AnalyticsAttributeKey.TYPE, "add_favorite_route_from_itinerary") }
                    .build()
                analyticsRecorder.addEvent(clickEvent)

                MarketingEvent
                    .Builder("add_favorite_route_tap")
                    .track(activity)
            }
        }
    }
}
