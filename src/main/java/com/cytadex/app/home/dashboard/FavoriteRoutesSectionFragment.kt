/*
 * Renders the favorite routes from the user account's FavoritesProvider as list rows, opens the
 * trip plan for a tapped row and opens the rename dialog from a row's accessory. The provider is
 * fetched in initPresenter, the fragment listens to it only while started, and every route change
 * rebuilds all rows through refreshRoutes. A saved name comes back through onRouteNameSaved, which
 * writes the renamed model on the IO executor and then shows a toast.
 */
package com.cytadex.app.home.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexActivity
import com.cytadex.CytadexExecutors
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.commons.utils.UiUtils
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.design.view.list.ListItemView
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.TripPlanLocationMapper
import com.cytadex.tripplanner.TripPlannerRoute
import app.analytics2.AnalyticsEvent
import app.favorites.FavoritesProvider
import app.util3.StringUtils2
import java.util.Collections

/**
 * Dashboard section that lists the user's favorite routes.
 */
class FavoriteRoutesSectionFragment :
        CytadexFragment2<CytadexActivity>(CytadexActivity::class.java),
        FavoritesProvider.RouteListener,
        EditFavoriteRouteDialogFragment.RouteNameListener {

    /**
     * Holds one row per favorite from child 1 onward. It is set in onViewCreated before the base
     * class can call refreshRoutes.
     */
    private lateinit var listView: ViewGroup
    /**
     * Null until initPresenter. Until then, listener registration and refreshRoutes do nothing.
     */
    private var manager: FavoritesProvider? = null

    /**
     * Records the click, then shows the rename dialog as a child, so the dialog's parentFragment
     * is this fragment and its save reaches onRouteNameSaved. The "favoriteRoute" key must match
     * the key the dialog reads.
     */
    private fun onEditRouteClicked(route: FavoriteRoute) {
        val analyticsEvent = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                .putString(AnalyticsAttributeKey.TYPE, "edit_favorite_route_clicked")
                .build()
        submit(analyticsEvent)
        val dialogFragment = EditFavoriteRouteDialogFragment()
        val args = Bundle(1)
        args.putParcelable("favoriteRoute", route)
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, EDIT_FAVORITE_ROUTE_DIALOG_TAG)
    }

    /**
     * Plans the route now on the trip plan screen, from its origin to its destination through its
     * first stop-over, the one the trip plan takes.
     */
    private fun onRouteClicked(route: FavoriteRoute) {
        val tripPlannerRoute = route.value as TripPlannerRoute
        val args = TripPlanArgs(
            TripPlanLocationMapper.fromLocationDescriptor(tripPlannerRoute.origin),
            TripPlanLocationMapper.fromLocationDescriptor(tripPlannerRoute.destination),
            tripPlannerRoute.sequence?.steps?.firstOrNull()?.let(TripPlanLocationMapper::fromLocationDescriptor),
            TripPlanTime.now(), autoSearch = true
        )
        // The args are passed as the "trip_plan_args" extra, with the time set to now.
        startActivity(Intent(requireContext(), TripPlanActivity::class.java).putExtra("trip_plan_args", args))
    }

    private lateinit var header: ListItemView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are found first: with its parts already loaded, the base runs initPresenter,
        // which refreshes the rows, from its onViewCreated.
        listView = viewById(R.id.list_view)
        header = viewById(R.id.header)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initPresenter(contentView: View) {
        super.initPresenter(contentView)
        // Throws if the "USER_ACCOUNT" part is absent. That key is listed in getConfigurationKeys.
        manager = appDataParts.get<UserAccountManager>("USER_ACCOUNT")!!.favoritesManager
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // onStart may have added it already with the manager of an earlier view.
            manager?.removeRouteListener(this)
            manager?.addRouteListener(this)
        }
        // Refreshes here and in onStart because either can come first. Each call returns early
        // until the view and app data are ready.
        refreshRoutes()
    }

    override fun onStart() {
        super.onStart()
        // Before initPresenter the manager is null and this registers nothing. initPresenter then
        // registers the listener itself if the fragment is already started.
        manager?.addRouteListener(this)
        refreshRoutes()
    }

    override fun onStop() {
        super.onStop()
        manager?.removeRouteListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.favorite_routes_section_fragment,
            container,
            false
        )
    }

    override fun getConfigurationKeys(): Set<String> {
        return setOf("USER_ACCOUNT")
    }

    /**
     * Every change, whatever the route, rebuilds all rows rather than patching one.
     */
    override fun onRouteAdded(favorite: FavoriteRoute) {
        refreshRoutes()
    }

    override fun onRouteRemoved(favoriteId: String) {
        refreshRoutes()
    }

    override fun onRouteUpdated(favorite: FavoriteRoute) {
        refreshRoutes()
    }
    override fun onRouteNameSaved(favoriteRoute: FavoriteRoute, name: String?) {
        // The name shown before editing, found by the same fallback as the row subtitle.
        val originalRoutePair = favoriteRoute.name ?: (favoriteRoute.value as TripPlannerRoute).destination.title
        // A null or empty entry reverts to the destination title rather than saving an empty name.
        val routeDestinationFinal =
            if (StringUtils2.isEmpty(name)) (favoriteRoute.value as TripPlannerRoute).destination.title else name
        // Example: with no stored name and destination "Central", typing "Work" saves, and the
        // toast shows after the write. Clearing the field gives "Central", which equals the
        // original, so only the toast shows. A null destination title with an empty entry also
        // takes the toast-only branch. Without a manager or a matching favorite, nothing is saved
        // and no toast appears.
        if (routeDestinationFinal != null && routeDestinationFinal != originalRoutePair) {
            val favoritesProvider = manager
            if (favoritesProvider != null) {
                // The match is found by route equality in the provider's routes list.
                val favoriteToEdit = favoritesProvider.routes?.firstOrNull {
                    it.route == favoriteRoute
                }
                if (favoriteToEdit != null) {
                    val newFavorite = favoriteToEdit.model.copy(name = routeDestinationFinal)
                    // The write runs on the IO executor. The success listener runs on the main
                    // thread, the Tasks default, so the toast can be shown there.
                    Tasks.call(CytadexExecutors.IO) {
                        favoritesProvider.updateRoute(newFavorite)
                    }.addOnSuccessListener { showNameSavedToast() }
                }
            }
        } else {
            showNameSavedToast()
        }
    }

    private fun showNameSavedToast() {
        // Returns silently when the fragment is no longer attached, which can happen after the
        // asynchronous save.
        val context = context ?: return
        Toast.makeText(
            context,
            context.getString(R.string.favorite_routes_new_name_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun refreshRoutes() {
        // Needs the app data loaded, besides a view.
        val isVisible = appDataParts.contains("USER_ACCOUNT")
        // Both a view and the "USER_ACCOUNT" part are needed, and a null manager also returns
        // below.
        if (view == null || !isVisible) {
            return
        }

        val favoritesList: List<FavoriteRoute> =
            manager?.let {
                // Rows come from visibleRoutes, while onRouteNameSaved searches routes.
                Collections.unmodifiableList(it.visibleRoutes)
            } ?: return
        // Sizes the list for the routes with offset 1. The loop maps child i to route i - 1, so
        // with three routes children 1 to 3 show routes 0 to 2, and child 0 is not touched.
        UiUtils.ensureChildViews(listView, R.layout.favorite_route_section_item, 1, favoritesList.size)
        val childCount = listView.childCount
        for (i in 1 until childCount) {
            val view: ListItemView = listView[i] as ListItemView
            val route: FavoriteRoute = favoritesList[i - 1]
            // The tag and both click listeners are reset on each refresh, so a reused row acts for
            // its current route.
            view.tag = route
            view.title = requireContext().getString(
                R.string.favorite_routes_name_from,
                (route.value as TripPlannerRoute).origin.title
            )
            view.subtitle = requireContext().getString(
                R.string.favorite_routes_name_to,
                route.name ?: (route.value as TripPlannerRoute).destination.title
            )
            view.setOnClickListener {
                onRouteClicked(route)
            }
            view.accessoryView!!.setOnClickListener {
                onEditRouteClicked(route)
            }
        }
        // The header is hidden when there are no routes, for example after the last one is
        // removed.
        header.visibility = if (favoritesList.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val EDIT_FAVORITE_ROUTE_DIALOG_TAG = "edit_favorite_route_dialog"
    }
}
