package com.cytadex.app.tripplanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.res.WalletBridge
import app.util3.ActivityLauncher
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.search.SearchLocationActivity
import com.cytadex.transit.LocationDescriptor
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import logging.Logger

/**
 * The trip plan screens' links to the rest of the app. Origin, destination and stop-over are picked
 * in the location search; paying opens the wallet; links open in the app that handles them; an
 * itinerary opens its details screen. The route summary, compare-on-map and on-demand screens are
 * not in the build yet: asking for one is logged and opens nothing.
 */
class TripPlanBridgeImpl(
    private val walletBridge: Lazy<WalletBridge>,
) : TripPlanBridge {

    /** No screen reads it yet. */
    override val isGtfsSubscriptionEnabled: Boolean
        get() = false

    /** Null hides the compare-on-map action: its screen is not in the build. */
    override fun compareOnMapFeatureGate(): Flow<Any?> = flowOf(null)

    /** The user's hidden transport types apply to the search, and the preferences bar shows them. */
    override fun applyHiddenTransportsStream(): Flow<Boolean> = flowOf(true)

    /**
     * The location the search returned, as a trip plan location; null when it was cancelled or the
     * location has no point.
     */
    override fun parseLocationResult(result: ActivityResult): TripPlanLocation? {
        if (result.resultCode != SearchLocationActivity.RESULT_CODE) return null
        val descriptor = result.data?.getParcelableExtra<LocationDescriptor>(SearchLocationActivity.EXTRA_RESULT) ?: return null
        val coordinates = descriptor.location ?: return null
        val locationType = when (descriptor.type) {
            LocationDescriptor.LocationType.CURRENT -> LocationType.CURRENT
            LocationDescriptor.LocationType.STOP -> LocationType.STOP
            LocationDescriptor.LocationType.BICYCLE_STOP -> LocationType.BICYCLE_STOP
            LocationDescriptor.LocationType.COORDINATE -> LocationType.COORDINATE
        }
        val sourceType = when (descriptor.sourceType) {
            LocationDescriptor.SourceType.TAP_ON_MAP -> LocationSourceType.TAP_ON_MAP
            else -> LocationSourceType.LOCATION_SEARCH
        }
        // The descriptor names no metro, so a stop keeps no entity id; its point plans the trip.
        return TripPlanLocation(coordinates, sourceType, locationType, null, descriptor.getTitle())
    }

    override fun pickOrigin(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        launcher.launch(pickIntent(activity, "trip_plan_origin"))

    override fun pickDestination(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        launcher.launch(pickIntent(activity, "trip_plan_destination"))

    override fun pickIntermediateLocation(activity: Activity, launcher: ActivityResultLauncher<Intent>, hasLocation: Boolean) =
        launcher.launch(pickIntent(activity, "trip_plan_intermediate"))

    /** The location search, returning the picked location; source names the field it fills. */
    private fun pickIntent(activity: Activity, source: String): Intent =
        SearchLocationActivity.createIntent(
            activity,
            AppSearchLocationCallback(0, 0, false, false, true, false),
            source,
            SearchLocationActivity::class.java,
        )

    /** The itinerary's details screen, with the older-model itinerary the plan decoded; one from the history shows its date. */
    override fun openItinerary(context: Context, itinerary: Any, isTransitLineClick: Boolean, isFromHistory: Boolean) =
        context.startActivity(ItineraryActivity2.ItineraryIntentFactory.createIntent(context, itinerary as Itinerary, true, null, isFromHistory))

    override fun openRouteSummary(context: Context, itinerary: Any, title: String) = notInBuild("route summary")

    override fun openCompareOnMap(context: Context, compareOnMapFeatureGate: Any?, itineraries: List<Any>?) =
        notInBuild("compare on map")

    /**
     * The banner opens the on-demand booking (`TodBookingOrderActivity`, extras "providerId" and
     * "taxiProviderId"), which is out of the build: its steps are in no source (README).
     */
    override fun openTodBanner(
        context: Context,
        time: TripPlanTime,
        origin: TripPlanLocation,
        destination: TripPlanLocation,
        providerId: String?,
        taxiProviderId: String,
    ) = notInBuild("on-demand booking")

    override fun openDeepLink(context: Context, url: String, actionText: String?) {
        ActivityLauncher.startActivity(context, ActivityLauncher.createUrlIntent(url))
    }

    /** The search is planned elsewhere (error 19): the older trip planner is not in the build. */
    override fun onTripPlanError(activity: Activity, error: TripPlanUiEvent.TripPlanError) = notInBuild("trip planner")

    /** The pay button's animation has ended; nothing follows it. */
    override fun onSecondaryAction() = Unit

    override fun onPayFabClicked(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    override fun onPayButtonClicked(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    override fun onPayButtonAnimationFinished() = Unit

    override fun onPayAnimationFinished() = Unit

    override fun startPayment(activity: Activity) = walletBridge.get().startWalletActivity(activity)

    private fun notInBuild(screen: String) {
        Logger.warn(TAG, "The %s screen is not in the build", screen)
    }

    private companion object {
        private const val TAG = "TripPlanBridgeImpl"
    }
}
