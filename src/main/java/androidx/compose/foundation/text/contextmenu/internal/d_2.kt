/*
 * Handles a menu item click for one of two captured setups, chosen by a, and returns true in both
 * cases. With a = 0, it passes payload.a to the owner's callback. Any other a removes a favorite
 * route: it submits a button-click analytics event, queues the removal on the IO executor when
 * findFavoriteRoute finds the route, and shows a short toast.
 */
package androidx.compose.foundation.text.contextmenu.internal

import app.analytics2.AnalyticsEvent
import android.view.MenuItem
import android.widget.Toast
import com.cytadex.feature.environment.EnvironmentEventAction
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.home.dashboard.FavoriteRoutesSectionFragment
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.tripplanner.TripPlannerRoute
import app.favorites.FavoriteRouteTask
import app.favorites.FavoritesProvider

class d_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (a) {
            0 -> {
                val owner = b as EnvironmentEventAction
                val payload = c as e_2.a_2
                owner.callback.invoke(payload.a)
            }
            else -> {
                val fragment = b as FavoriteRoutesSectionFragment
                val favorite = c as FavoriteRoute
                val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(
                    AnalyticsAttributeKey.TYPE,
                    "remove_favorite_route_clicked"
                )
                fragment.submit(builder.build())
                // With no favorites manager, the removal is skipped but the toast still appears.
                val manager: FavoritesProvider? = fragment.manager
                if (manager != null) {
                    // favorite.data must be a TripPlannerRoute, or this cast fails before the
                    // toast is shown.
                    val routeId = (favorite.data as TripPlannerRoute).id
                    // Only remove the route in the background if it is still a favorite
                    if (manager.findFavoriteRoute(routeId) != null) {
                        // Tasks.call returns at once, so the toast below is shown without waiting
                        // for the removal to finish.
                        Tasks.call(
                            CytadexExecutors.IO,
                            FavoriteRouteTask(manager, routeId, 1)
                        )
                    }
                }
                // A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext()
                        .getString(R.string.favorite_routes_removed),
                    0
                ).show()
            }
        }
        // Returning true marks the click as handled for the menu.
        return true
    }
}
